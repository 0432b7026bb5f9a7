package com.belvenix.shakeshake;

import android.app.Activity;

/**
 * 团购列表（页面由团购模块提供）
 */
public class GrouponActivity extends Activity {
}
