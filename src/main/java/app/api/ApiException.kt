package app.api

/**
 * The request classes name the app's API error ApiException; it is the class ApiException2.
 */
typealias ApiException = ApiException2
