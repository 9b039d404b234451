/*
 * Declares compile-time constants for the app: string identifiers under the CSJ_, REWARD_,
 * AD_SET_, ALIPAY_ and NOVEL_ names, and integer settings for drama unlocking and for novel ad
 * intervals and unlocking.
 */
package com.pelteno

const val CSJ_VIDEO_AD = "103459062"

const val CSJ_SPLASH = "103454535"

const val REWARD_DRAMA = "103447678"

const val AD_SET_VIDEO = ""

const val AD_SET_APP_KEY = ""

const val AD_SET_SPLASH = ""

const val AD_SET_REWARD = ""

const val ALIPAY_APPID = ""


const val CSJ_DRAMA_UNLOCK_SET = 9


const val CSJ_FREE_SET = 9


const val DRAMA_UNLOCK_SET = 5

const val NOVEL_BANNER = "103448231"
const val NOVEL_PAGE = "103448410"
const val NOVEL_LINE = "103448050"
const val NOVEL_REWARD = "103448232"
/**
 * 小说 多少章出一个条线广告
 * */
const val NOVEL_LINE_INTERVAL = 10
/**
 * 小说阅读 多少章会出阅读页面广告
 * */
const val NOVEL_PAGE_INTERVAL = 10
/**
 * 小说 解锁设置
 * */
const val NOVEL_UNLOCK_SET = 5
