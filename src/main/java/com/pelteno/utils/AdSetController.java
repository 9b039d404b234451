package com.pelteno.utils;

import com.kc.openset.config.controller.OSETCustomController;

/**
 * OpenSet 广告 SDK 的隐私权限控制，全部沿用 SDK 默认
 */
public class AdSetController extends OSETCustomController {
}
