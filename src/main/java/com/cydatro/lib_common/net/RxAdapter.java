package com.cydatro.lib_common.net;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * 描述: 网络请求的 Rx 转换器
 */
public class RxAdapter {

    /**
     * Replaces any error with one ApiException whose message says what went wrong; the original
     * error is its cause.
     */
    public static <T> ObservableTransformer<T, T> exceptionTransformer() {
        return upstream -> upstream.onErrorResumeNext(
                (Throwable e) -> Observable.<T>error(new ApiException(message(e), e)));
    }

    /**
     * Subscribes on the io scheduler and delivers on Android's main thread.
     */
    public static <T> ObservableTransformer<T, T> schedulersTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static String message(Throwable e) {
        if (e instanceof HttpException) {
            return "网络错误(" + ((HttpException) e).code() + ")";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "连接失败";
        } else if (e instanceof JsonParseException) {
            return "解析错误";
        }
        return "未知错误";
    }

    public static class ApiException extends Exception {
        public ApiException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
