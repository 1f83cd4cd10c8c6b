package app.repository

import app.citylink.api.CityLinkApiService

/**
 * Holds only the API service used by settings actions.
 */
class SettingsRepository (
    val cityLinkApiService: CityLinkApiService
)
