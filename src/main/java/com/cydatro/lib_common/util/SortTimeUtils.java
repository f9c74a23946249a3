/*
 * Formats a millisecond duration as text built from day, hour, minute and second fields. Both
 * bounds are passed as millisecond unit sizes.
 */
package com.cydatro.lib_common.util;

public class SortTimeUtils {

    /**
     * A unit is shown only when fullType ≥ unit ≥ fieldType. Example: 90061000 ms with fullType =
     * DAY and fieldType = SECOND gives "1天1:1:1". Fields are not zero-padded.
     */
    public static String getTimeString(long sTime, int fullType, int fieldType) {
        //fullType: 显示的最大单位  fieldType: 显示的最小单位  (毫秒数: DAY HOUR MINUTE SECOND)
        String result = "";
        int DAY = 24 * 60 * 60 * 1000;
        int HOUR = 60 * 60 * 1000;
        int MINUTE = 60 * 1000;
        int SECOND = 1000;
        if (fullType >= DAY && DAY >= fieldType) {     //只有大于等于天才显示具体天单位
            result += sTime / DAY + "天";
        }
        // The remainder is taken whether or not days were shown. With fullType = HOUR, 25 hours
        // therefore yields 1.
        sTime %= DAY;
        if (fullType >= HOUR && HOUR >= fieldType) {   //只有大于等于小时才显示小时单位
            if (fieldType == HOUR) {  //最小就是小时了那么后面的不要加冒号了
                result += sTime / HOUR;
            } else {
                result += (sTime / HOUR) + ":";
            }
        }
        sTime %= HOUR;
        if (fullType >= MINUTE && MINUTE >= fieldType) {   //只有大于等于分钟才显示分钟单位
            if (fieldType == MINUTE) {  //最小就是分钟了那么后面的不要加冒号了
                result += sTime / MINUTE;
            } else {
                result += (sTime / MINUTE) + ":";
            }
        }
        sTime %= MINUTE;
        if (fullType >= SECOND && SECOND >= fieldType) {    //只有大于等于秒才显示秒单位
            result += sTime / SECOND;
        }
        return result;
    }

}
