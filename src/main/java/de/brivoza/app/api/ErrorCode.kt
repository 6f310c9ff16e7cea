/*
 * Defines Long error code constants and a marker annotation for them; the server-side codes are
 * grouped by range: 1xxx, 2xxx, 4xxx and 5xxx.
 */
package de.brivoza.app.api

import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention means the annotation is not kept in compiled classes.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ErrorCode


const val ERR_UNSET = -0x7fffffffffffffffL - 1 // Long.MIN_VALUE
const val ERR_PROVIDER_AVATAR = 1L
const val ERR_SERVER = 10000L
/**
 * ERR_TIMEOUT and ERR_UNKNOWN sit at Long.MIN_VALUE + 2 and Long.MIN_VALUE + 1, just above
 * ERR_UNSET and far from any positive server code.
 */
const val ERR_TIMEOUT = -0x7ffffffffffffffeL
const val ERR_UNKNOWN = -0x7fffffffffffffffL
/**
 * The request classes report lost connectivity with code 0, matching this constant.
 */
const val ERR_NO_INTERNET_CONNECTION = 0L

const val ERR_EMAIL_EXISTS = 1000L
const val ERR_INVALID_DATA = 1002L
const val ERR_USERNAME_REQUIRED = 1004L
const val ERR_NAME_REQUIRED = 1005L
const val ERR_ACCESS_TOKEN_EXPIRED = 1012L
const val ERR_EMAIL_DOESNT_EXISTS = 1013L
const val ERR_AUTHORIZATION_REQUIRED = 2000L
const val ERR_INVALID_CREDENTIALS = 2001L
const val ERR_INVALID_ACCESS_TOKEN = 2002L
const val ERR_EXTERNAL_LOGIN = 2003L
const val ERR_NOT_ALLOWED_TO_PERFORM_OPERATION = 4001L
const val ERR_USER_INACTIVE = 4002L
const val ERR_USER_UNCONFIRMED = 4003L
const val ERR_BANNED = 4004L
const val ERR_SESSION_ALREADY_EXISTED = 4005L
const val ERR_ACCESS_TOKEN_DISABLED = 4000L
const val ERR_INVALID_SESSION_STATUS = 4007L
const val ERR_NOT_CHAT_MEMBER = 4008L
const val ERR_IS_PROVIDER = 4009L
const val ERR_FORBID_CHANGE_SESSION_STATUS = 4010L
const val ERR_IN_APP_PURCHASE = 4015L
const val ERR_NOT_ENOUGH_COINS = 4014L
const val ERR_PAYMENT_PASSED = 4021L
const val ERR_USER_DELETED = 4019L
const val ERR_USER_NOT_FOUND = 5000L
const val ERR_PROVIDER_NOT_FOUND = 5001L
const val ERR_PENDING_REVIEWS_NOT_FOUND = 5002L
