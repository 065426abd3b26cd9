/*
 * Declares a public class with no fields or methods.
 */
package com.lanritor.weibilin.customview;

public class JJK {
}
