/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.lanritor.weibilin.adapter;

public class MyPublishedArticalAdapter {
}
