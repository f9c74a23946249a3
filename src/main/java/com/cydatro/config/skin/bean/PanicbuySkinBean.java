/*
 * Declares an empty class with no fields or methods.
 */
package com.cydatro.config.skin.bean;

public class PanicbuySkinBean {
}
