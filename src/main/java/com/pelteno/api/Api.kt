/*
 * Declares the server base address and the relative paths of its HTTP endpoints as compile-time
 * string constants, so callers can build request URLs from one place. The paths fall under three
 * prefixes, /api/pno/, /api/prv/ and /api/common/, and the code here gives no meaning to that
 * split. Some endpoints are reachable through two constant names that hold identical paths, so an
 * edit to one of them must be mirrored in the other.
 */
package com.pelteno.api

/**
 * Host only, with no trailing slash; most paths below begin with their own slash, so such a path
 * is appended to this value directly.
 */
const val BASE_URL = "https://server.example"
const val VIDEO_LIST = "/api/pno/videoList"
const val VIDEO_LIST_INFO = "/api/pno/videoListInfo"
const val CASH_LIST = "/api/prv/tixianList"
const val CASH_CONFIG = "/api/pno/tixianConfigList"
const val CASH_ADD = "/api/prv/tixianAdd"
/**
 * Same string as CASH_ADD, so both names point at one endpoint; changing only one of them would
 * split callers across two paths.
 */
const val TI_XIAN_ADD = "/api/prv/tixianAdd"

const val H5 = "/api/pno/agreementHook"
const val SIGN_LIST = "/api/pno/signList"
const val SIGN = "/api/prv/sign"
const val COLLECT_LIST = "/api/prv/videorecordList"

const val COLLECT_ADD = "/api/prv/videorecordAdd"

const val PAY_BASE = "/api/prv/payBase"

const val USER_FEED_BACK = "/api/prv/userFeedbackAdd"

const val VIDEO_LOOK_LIST = "/api/prv/videoLookList"

const val VIDEO_LOOK_ADD = "/api/prv/videoLookAdd"

const val VIDEO_LOVE_ADD = "/api/prv/videoloveAdd"

const val COIN_ADD = "/api/prv/coinAdd"

const val ORDER_LIST = "/api/prv/orderList"

const val SHOP_LIST = "/api/pno/shopList"

const val SHOP_ADD = "/api/prv/shopAdd"
const val COIN_CONFIG = "/api/pno/coinConfig"
const val LEVEL_CONFIG = "/api/pno/levelConfig"
const val LEVEL_PAY = "api/prv/levelPay"
const val BANNER_LIST = "/api/pno/bannerList"
const val GROUP_INFO = "/api/prv/groupInfo"
const val USER_MONEY_LOG_LIST = "/api/prv/userMoneyLogList"
/**
 * Distinct from LOGIN_WECHAT: this path sits under /api/prv/ while that one sits under /api/pno/.
 */
const val WECHAT_AUTH = "/api/prv/appAuthLogin"
const val ALIPAY_AUTH = "/api/prv/aliAuth"
const val EDIT_DATA = "/api/prv/userEdit"

const val MOBILE_EDIT = "/api/prv/mobileEdit"
/**
 * Identical to USER_FEED_BACK, so both names resolve to the same endpoint.
 */
const val FEEDBACK = "/api/prv/userFeedbackAdd"
const val ADD_VIDEO_TASK = "/api/prv/adVideoRedis"

/**
 *
 * 历史记录
 * */
const val VIDEO_LOOK_DEL = "/api/prv/videoLookDel"

const val COIN_LIST = "/api/prv/coinList"

const val INVITE_LOG = "/api/prv/inviteLog"

const val WALLET = "/api/prv/moneyGiveLog"

const val BALANCE = "/api/prv/moneyToLog"

const val COIN_LOG_ADD_REDIS = "/api/prv/coinLogAddRedis"

const val ADDRESS_ADD = "/api/prv/addressAdd"

const val ADDRESS_DEFAULT = "/api/prv/addressDefault"

const val ADDRESS_LIST = "/api/prv/addressList"

const val ADDRESS_INFO = "/api/prv/addressInfo"

const val GOODS_INFO="/api/pno/goodsInfo"

const val ORDER_ADD="/api/prv/orderAdd"

const val ORDER_INFO="/api/prv/orderInfo"

const val LOGOUT="/api/prv/logOut"

const val GOODS_GROUP="/api/pno/goodsGroup"

const val GOODS_GROUP_INFO="/api/pno/goodsGroupInfo"

const val GOODS="/api/pno/goods"

const val SHOP_INFO="/api/prv/shopInfo"

const val SHOP_JS="/api/prv/jSList"

const val FK_SET="/api/pno/fkSet"

const val ORDER_DEL="/api/prv/orderDel"

const val CITY_TREE="/api/pno/cityTree"

const val GOODS_CAT_LIST="api/pno/goodsCatList"

const val ORDER_SURE_CODE="/api/prv/orderSureCode"

const val ORDER_SURE="/api/prv/orderSure"

const val CONFIG="/api/pno/config"

const val LOG_APP_START="/api/prv/logAppStart"


const val LOG_APP_EDIT="/api/prv/logAppEdit"

const val USER_INFO="/api/prv/userInfo"

const val VIDEO_LOVE_LIST="/api/prv/videoloveList"

const val FORGET_PWD="/api/pno/forgotPwd"

const val SEND_SMS="/api/pno/sendSms"

const val LOGIN_VER_CODE="/api/pno/login"

const val LOGIN_PWD="/api/pno/accountLogin"

const val REGISTER="/api/pno/register"

const val LOGIN_WECHAT="/api/pno/authWechatLogin"

/**
 * The only path under /api/common/, outside both the pno and prv groups.
 */
const val UPLOAD="/api/common/upload"

const val BIND_MOBILE="/api/prv/bindMobile"

const val VERSION_INFO="/api/pno/versionInfo"

const val NOTICE_LIST="/api/pno/noticeList"

const val AD_LOG_ADD="/api/prv/adLogAdd"

const val AD_ORDER_ADD="/api/prv/adOrderAdd"
