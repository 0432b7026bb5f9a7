package com.belvenix.myfragment;

/**
 * 曝光台的一页：爆料列表
 */
public class ReportFragment extends UgcFragment {
}
