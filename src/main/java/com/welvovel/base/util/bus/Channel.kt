/*
 * Channel names for Bus; post and observe must use the same constant.
 */
package com.welvovel.base.util.bus

const val USER_LOGIN_STATE_CHANGED = "user_login_state_changed"

const val HOME_SHOW_PAGE = "home_show_page"

const val USER_DJ_STATE_CHANGED = "user_dj_state_changed"
