/*
 * Turns a UiState.Error into user-facing text from Android string resources, or into null when no
 * text applies. getApiMessage checks for NetworkError first and then for CityLinkApiError, mapping
 * each ErrorType to a resource ID through one when expression. Each path that produces no text is
 * logged at error level under one tag before it returns null, so callers must supply their own
 * fallback.
 */
package de.dalsavel.api.error

import android.content.Context
import android.content.res.Resources
import android.util.Log
import app.result.UiState
import de.dalsavel.swms.R

object ErrorMessageProvider {
  private val tag = "city.error.provider"

  private fun logError(message: String) = Log.e(tag, message)

  /**
   * The result depends only on the error's runtime type and content: an exact network message, or
   * a mapped ErrorType whose string resource exists.
   */
  fun getApiMessage(context: Context, error: UiState.Error): String? {

    if (error is NetworkError) {
      logError("Error is of type NetworkError: ${error.message}")
      // The comparison is exact and case-sensitive, and a null message gives false. Any other
      // NetworkError message falls past the CityLinkApiError check and ends in the final log and
      // null.
      if (error.message.equals("No Internet Connection")) {
        return context.getString(R.string.error_no_internet_connection)
      }
    }

    if (error is CityLinkApiError) {

      logError("Error is of type CityLinkApiError: ${error.error.name}")

      // The six JWT variants share one generic message. The remaining types map to resources named
      // after the types themselves.
      val messageRes = when (error.error) {
        CityLinkApiError.ErrorType.JWT_TOKEN_INVALID,
        CityLinkApiError.ErrorType.JWT_TOKEN_EXPIRED,
        CityLinkApiError.ErrorType.JWT_TOKEN_MISSING,
        CityLinkApiError.ErrorType.JWT_REFRESH_TOKEN_INVALID,
        CityLinkApiError.ErrorType.JWT_REFRESH_TOKEN_EXPIRED,
        CityLinkApiError.ErrorType.JWT_REFRESH_TOKEN_MISSING -> R.string.error_jwt

        CityLinkApiError.ErrorType.REPEATED_INVALID_LOGIN -> R.string.REPEATED_INVALID_LOGIN
        CityLinkApiError.ErrorType.EMAIL_ALREADY_TAKEN -> R.string.EMAIL_ALREADY_TAKEN
        CityLinkApiError.ErrorType.PASSWORD_INCORRECT -> R.string.PASSWORD_INCORRECT
        CityLinkApiError.ErrorType.WEAK_PASSWORD -> R.string.WEAK_PASSWORD
        CityLinkApiError.ErrorType.USER_NOT_FOUND -> R.string.USER_NOT_FOUND
        CityLinkApiError.ErrorType.ROLE_NOT_FOUND -> R.string.ROLE_NOT_FOUND
        CityLinkApiError.ErrorType.USER_HAS_NO_ROLE -> R.string.USER_HAS_NO_ROLE
        CityLinkApiError.ErrorType.USER_ROLE_INVALID -> R.string.USER_ROLE_INVALID
        CityLinkApiError.ErrorType.SENSOR_PAIRING_NOT_ALLOWED -> R.string.SENSOR_PAIRING_NOT_ALLOWED
        CityLinkApiError.ErrorType.INVALID_PARAMETER_FORMAT -> R.string.INVALID_PARAMETER_FORMAT
        CityLinkApiError.ErrorType.ENTITY_NOT_FOUND -> R.string.ENTITY_NOT_FOUND
        CityLinkApiError.ErrorType.ENTITY_ALREADY_DEFINED -> R.string.ENTITY_ALREADY_DEFINED
        CityLinkApiError.ErrorType.FORBIDDEN_ACTION -> R.string.FORBIDDEN_ACTION
        CityLinkApiError.ErrorType.ROOT_SENSOR_GROUP_NODE_CANNOT_BE_DELETED -> R.string.ROOT_SENSOR_GROUP_NODE_CANNOT_BE_DELETED
        CityLinkApiError.ErrorType.SENSOR_GROUP_NODE_NO_PARENT_GIVEN -> R.string.SENSOR_GROUP_NODE_NO_PARENT_GIVEN
        CityLinkApiError.ErrorType.SENSOR_GROUP_NODE_PARENT_NOT_FOUND -> R.string.SENSOR_GROUP_NODE_PARENT_NOT_FOUND
        CityLinkApiError.ErrorType.SENSOR_GROUP_NODE_SELF_AS_SUBLEVEL_NOT_ALLOWED -> R.string.SENSOR_GROUP_NODE_SELF_AS_SUBLEVEL_NOT_ALLOWED
        CityLinkApiError.ErrorType.UNKNOWN_MEASUREMENT_TYPE -> R.string.UNKNOWN_MEASUREMENT_TYPE
        CityLinkApiError.ErrorType.SENSOR_TYPE_CONFIG_NOT_FOUND -> R.string.SENSOR_TYPE_CONFIG_NOT_FOUND
        CityLinkApiError.ErrorType.SENSOR_PROPERTY_CONFIG_NOT_FOUND -> R.string.SENSOR_PROPERTY_CONFIG_NOT_FOUND
        CityLinkApiError.ErrorType.SENSOR_ALREADY_PRESENT_IN_SYSTEM -> R.string.SENSOR_ALREADY_PRESENT_IN_SYSTEM
        CityLinkApiError.ErrorType.ICON_COLOR_INVALID -> R.string.ICON_COLOR_INVALID
        CityLinkApiError.ErrorType.OPWOCO_SUITE_LEGAL_ERROR -> R.string.OPWOCO_SUITE_LEGAL_ERROR
        CityLinkApiError.ErrorType.NIOTA_DEVICE_SYNCRONISE_ERROR -> R.string.NIOTA_DEVICE_SYNCRONISE_ERROR
        CityLinkApiError.ErrorType.NIOTA_DEVICE_CREATE_ERROR -> R.string.NIOTA_DEVICE_CREATE_ERROR
        CityLinkApiError.ErrorType.INTERNAL_SERVER_ERROR -> R.string.INTERNAL_SERVER_ERROR
        else -> {
          logError("No matching message found for ${error.error.name}")
          return null
        }
      }

      // Versuche, den String zu holen. Falls nicht vorhanden, return null
      return try {
        context.getString(messageRes)
      } catch (e: Resources.NotFoundException) {
        logError("Could not find requested resource")
        null
      }
    }

    // This is reached for any other UiState.Error subtype, and also for a NetworkError with a
    // different message.
    logError("Incoming error was not of type CityLinkApiError")
    return null
  }
}
