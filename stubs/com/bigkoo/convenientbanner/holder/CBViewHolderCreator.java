/*
 * Working replacement for ConvenientBanner (com.bigkoo.convenientbanner), written for this project: own code,
 * not the maker's.
 */
package com.bigkoo.convenientbanner.holder;

/**
 * 为每一页创建一个 Holder。
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
