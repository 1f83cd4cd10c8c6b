/*
 * Declares the backend's HTTP endpoints for Retrofit. Each annotation gives the verb and path,
 * @Path values fill the braces, @Query adds URL parameters, and @Body objects are serialized by
 * the converter that the builder installs. Almost every method is a suspend function declared to
 * return NetworkResult with CityLinkApiError as its error type, a shape that comes from the call
 * adapter factory the builder registers. refreshToken is the one method that returns a plain Call.
 */
package app.citylink.api

import de.dalsavel.api.error.CityLinkApiError
import de.dalsavel.api.requests.SensorMeasurementsRequestBody
import de.dalsavel.api.requests.SensorPairBody
import de.dalsavel.api.requests.SensorUpdateRequestBody
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfiguration
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationIcon
import de.dalsavel.shared.model.alarmconfiguration.AlarmConfigurationUpdateRequestBody
import de.dalsavel.shared.model.auth.Credentials
import de.dalsavel.shared.model.auth.ForgotPasswordRequestBody
import de.dalsavel.shared.model.auth.LoginResponse
import de.dalsavel.shared.model.auth.RefreshTokenResponse
import de.dalsavel.shared.model.push.PushRegistrationRequestBody
import de.dalsavel.shared.model.push.PushRegistrationResponse
import de.dalsavel.shared.model.sensor.Sensor
import de.dalsavel.shared.model.sensor.SensorMeasurement
import de.dalsavel.shared.model.sensor.SensorTypeConfiguration
import de.dalsavel.shared.model.sensor.notification.Notification
import de.dalsavel.shared.model.sensorstateconfiguration.SensorStateIndicatorConfiguration
import de.dalsavel.shared.model.sensorstateconfiguration.UpdateSensorStateIndicatorConfigRequestBody
import app.result.NetworkResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
### Interface that describes all GET / POST / PATCH / DELETE endpoints of the backend.
### To define a callable request,
### the interface tells Retrofit your entire request using annotations.
 */
interface CityLinkApi {
    /**
     * The path starts with a slash, so it resolves from the host root. If the base URL's path were
     * /x/, this would give /api/v1.0/..., while a slash-less path such as login's would give
     * /x/api/v1.0/...; the two styles only agree when the base URL has no path.
     */
    @POST("/api/v1.0/users/password-reset")
    suspend fun resetPassword(@Body username: ForgotPasswordRequestBody): NetworkResult<Unit, CityLinkApiError>

    @POST("api/v1.0/users/login")
    suspend fun login(@Body credentials: Credentials): NetworkResult<LoginResponse, CityLinkApiError>

    /**
     * This is not a suspend function and is not wrapped in NetworkResult. Nothing is sent until
     * the caller runs the returned Call with execute() or enqueue(), and failures arrive as a
     * Retrofit Response or an exception.
     */
    @POST("api/v1.0/users/tokens/refresh")
    fun refreshToken(// This is a synchronous call!
        @Body refreshToken: String,
    ): Call<RefreshTokenResponse>

    @POST("/api/v1.0/pushes/register")
    suspend fun registerPush(@Body body: PushRegistrationRequestBody): NetworkResult<PushRegistrationResponse, CityLinkApiError>

    @DELETE("/api/v1.0/pushes/register")
    suspend fun unregisterPush(): NetworkResult<Unit, CityLinkApiError>

    /**
     * Sensor listing uses the v1.1 routes, while single-sensor lookup, pairing, update and delete
     * stay on v1.0.
     */
    @GET("/api/v1.1/sensors/unpaired")
    suspend fun getUnpairedSensors(): NetworkResult<List<Sensor>, CityLinkApiError>

    @GET("/api/v1.1/sensors")
    suspend fun getSensors(): NetworkResult<List<Sensor>, CityLinkApiError>

    /**
     * Retrofit URL-encodes the EUI and puts it in the {eui} segment, so "A1B2" requests
     * /api/v1.0/sensors/eui/A1B2.
     */
    @GET("/api/v1.0/sensors/eui/{eui}")
    suspend fun getSensorByEui(@Path("eui") eui: String): NetworkResult<Sensor, CityLinkApiError>

    @POST("/api/v1.0/sensors/pair")
    suspend fun pairSensor(@Body pairBody: SensorPairBody): NetworkResult<Sensor, CityLinkApiError>

    /**
     * Sensor and state-configuration ids are Long, while notification and alarm-configuration ids
     * are Int, so ids from one group cannot be passed to the other.
     */
    @PATCH("/api/v1.0/sensors/{id}")
    suspend fun updateSensor(
        @Path("id") id: Long,
        @Body body: SensorUpdateRequestBody,
    ): NetworkResult<Sensor, CityLinkApiError>

    @DELETE("/api/v1.0/sensors/{id}")
    suspend fun deleteSensor(@Path("id") id: Long): NetworkResult<Any, CityLinkApiError>

    @GET(value = "api/v1.0/sensor-notifications")
    suspend fun getNotifications(): NetworkResult<List<Notification>, CityLinkApiError>

    /**
     * This uses the same path as getNotifications, narrowed by a query parameter: sensorId 42
     * requests /api/v1.0/sensor-notifications?sensorId=42.
     */
    @GET(value = "/api/v1.0/sensor-notifications")
    suspend fun getSensorNotifications(@Query("sensorId") sensorId: Long): NetworkResult<List<Notification>, CityLinkApiError>

    /**
     * Marking one notification read is declared to return a notification list, as is
     * markAllNotificationsRead, rather than Unit.
     */
    @POST(value = "api/v1.0/sensor-notifications/{id}/read")
    suspend fun markNotificationRead(@Path("id") id: Int): NetworkResult<List<Notification>, CityLinkApiError>

    @POST(value = "/api/v1.0/sensor-notifications/read/all")
    suspend fun markAllNotificationsRead(): NetworkResult<List<Notification>, CityLinkApiError>

    @GET(value = "api/v1.1/sensor-state-indicator-configuration")
    suspend fun getSensorStateConfigurations(): NetworkResult<List<SensorStateIndicatorConfiguration>, CityLinkApiError>

    @GET(value = "api/v1.1/sensor-state-indicator-configuration/{id}")
    suspend fun getSensorStateConfiguration(@Path("id") id: Long):
        NetworkResult<SensorStateIndicatorConfiguration, CityLinkApiError>

    @DELETE(value = "api/v1.1/sensor-state-indicator-configuration/{id}")
    suspend fun deleteSensorStateConfiguration(@Path("id") id: Long): NetworkResult<Unit, CityLinkApiError>

    /**
     * Creating a state configuration returns Unit, so no created object comes back, unlike
     * createAlarmConfiguration.
     */
    @POST(value = "api/v1.1/sensor-state-indicator-configuration")
    suspend fun createSensorStateConfiguration(
        @Body body: UpdateSensorStateIndicatorConfigRequestBody,
    ): NetworkResult<Unit, CityLinkApiError>

    @PATCH(value = "api/v1.1/sensor-state-indicator-configuration/{id}")
    suspend fun updateSensorStateConfiguration(
        @Path("id") id: Long,
        @Body body: UpdateSensorStateIndicatorConfigRequestBody,
    ): NetworkResult<Any, CityLinkApiError>

    @POST(value = "api/v1.0/sensors/{sensorId}/measurement-groups")
    suspend fun getSensorMeasurements(
        @Path("sensorId") sensorId: Long,
        @Body body: SensorMeasurementsRequestBody,
    ): NetworkResult<List<SensorMeasurement>, CityLinkApiError>

    @GET(value = "api/v1.0/sensor-notifications/configs")
    suspend fun getAlarmConfigurations(): NetworkResult<List<AlarmConfiguration>, CityLinkApiError>

    @GET(value = "api/v1.0/sensor-notifications/configs/{id}")
    suspend fun getAlarmConfiguration(@Path("id") id: Int): NetworkResult<AlarmConfiguration, CityLinkApiError>

    @DELETE(value = "api/v1.0/sensor-notifications/configs/{id}")
    suspend fun deleteAlarmConfiguration(@Path("id") id: Int): NetworkResult<Unit, CityLinkApiError>

    @POST(value = "api/v1.0/sensor-notifications/configs")
    suspend fun createAlarmConfiguration(
        @Body body: AlarmConfigurationUpdateRequestBody,
    ): NetworkResult<AlarmConfiguration, CityLinkApiError>

    @GET(value = "api/v1.0/sensor-notifications/configs/icons")
    suspend fun getAlarmConfigurationIcons(): NetworkResult<List<AlarmConfigurationIcon>, CityLinkApiError>

    /**
     * Create and update both send AlarmConfigurationUpdateRequestBody, and both return the
     * AlarmConfiguration.
     */
    @PATCH(value = "api/v1.0/sensor-notifications/configs/{id}")
    suspend fun updateAlarmConfiguration(
        @Path("id") id: Int,
        @Body body: AlarmConfigurationUpdateRequestBody,
    ): NetworkResult<AlarmConfiguration, CityLinkApiError>

    @GET("api/v1.0/sensors/type-configurations")
    suspend fun getSensorTypeConfigurations(): NetworkResult<List<SensorTypeConfiguration>, CityLinkApiError>
}
