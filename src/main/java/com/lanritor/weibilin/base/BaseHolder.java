/*
 * Declares how a holder receives one item together with its position.
 */
package com.lanritor.weibilin.base;

/**
 * BaseHolder的基类
 */
public abstract class BaseHolder<T> {
    public abstract void setData(int position , T item);
}
