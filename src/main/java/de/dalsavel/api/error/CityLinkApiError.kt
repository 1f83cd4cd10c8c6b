/*
 * Represents a typed API failure as a UiState.Error that carries an ErrorType, a message and a
 * status code. ErrorMessageProvider maps the ErrorType to a localized string, and errorDescription
 * formats all three values as plain text.
 */
package de.dalsavel.api.error

import app.result.UiState

class CityLinkApiError(val error: ErrorType, override val message: String, val statusCode: Int) : UiState.Error() {

  /**
   * Builds three newline-separated lines, so UNKNOWN, "timeout" and -1 give Error: (UNKNOWN),
   * Message: (timeout), Status-Code: (-1).
   */
  val errorDescription: String
    get() = "Error: (${error})" + "\n" +
      "Message: (${message})" + "\n" +
      "Status-Code: (${statusCode})"

  /**
   * Every value except UNKNOWN has its own branch in ErrorMessageProvider.getApiMessage.
   */
  enum class ErrorType {
    JWT_TOKEN_INVALID,
    JWT_TOKEN_EXPIRED,
    JWT_TOKEN_MISSING,
    JWT_REFRESH_TOKEN_INVALID,
    JWT_REFRESH_TOKEN_EXPIRED,
    JWT_REFRESH_TOKEN_MISSING,
    REPEATED_INVALID_LOGIN,
    EMAIL_ALREADY_TAKEN,
    PASSWORD_INCORRECT,
    WEAK_PASSWORD,
    USER_NOT_FOUND,
    ROLE_NOT_FOUND,
    USER_HAS_NO_ROLE,
    USER_ROLE_INVALID,
    SENSOR_PAIRING_NOT_ALLOWED,
    INVALID_PARAMETER_FORMAT,
    ENTITY_NOT_FOUND,
    ENTITY_ALREADY_DEFINED,
    FORBIDDEN_ACTION,
    ROOT_SENSOR_GROUP_NODE_CANNOT_BE_DELETED,
    SENSOR_GROUP_NODE_NO_PARENT_GIVEN,
    SENSOR_GROUP_NODE_PARENT_NOT_FOUND,
    SENSOR_GROUP_NODE_SELF_AS_SUBLEVEL_NOT_ALLOWED,
    UNKNOWN_MEASUREMENT_TYPE,
    SENSOR_TYPE_CONFIG_NOT_FOUND,
    SENSOR_PROPERTY_CONFIG_NOT_FOUND,
    SENSOR_ALREADY_PRESENT_IN_SYSTEM,
    ICON_COLOR_INVALID,
    OPWOCO_SUITE_LEGAL_ERROR,
    NIOTA_DEVICE_SYNCRONISE_ERROR,
    NIOTA_DEVICE_CREATE_ERROR,
    INTERNAL_SERVER_ERROR,
    UNKNOWN
  } // ErrorType

  companion object {
    /**
     * Wraps a free-text message as UNKNOWN with status code -1, which ErrorMessageProvider
     * resolves to null.
     */
    fun init(customMessage: String): CityLinkApiError {
      return CityLinkApiError(CityLinkApiError.ErrorType.UNKNOWN, customMessage, -1)
    }
  }
}
