/*
 * Converts a speed-test configuration to and from Gson JSON trees, with a nested serializer for
 * each part: profile info, ping settings, stream settings and connection settings. Serializing
 * builds a JSON object key by key and hands the nested parts to the Gson instances in the
 * companion, each of which has one of these serializers registered as a type-hierarchy adapter.
 * Deserializing wraps the JSON object in read-only implementations whose fields are read once, at
 * construction, and fall back per key to defaults. Stream settings and their connection settings
 * share one flat JSON object. Download and upload lists go through separate Gson instances so that
 * their missing stream keys fall back to different defaults.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.DownloadStreamSettings
import com.zalrobex.weplansdk.PingSettings
import com.zalrobex.weplansdk.SpeedTestConfig
import com.zalrobex.weplansdk.SpeedTestProfileInfo
import com.zalrobex.weplansdk.SpeedtestConnectionSettings
import com.zalrobex.weplansdk.SpeedtestStreamSettings
import com.zalrobex.weplansdk.UploadStreamSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class SpeedTestConfigSerializer: ItemSerializer<SpeedTestConfig> {

    /**
     * Forwards every SpeedtestStreamSettings member to the wrapped settings through Kotlin
     * interface delegation, so a parsed stream can be returned where UploadStreamSettings is
     * required.
     */
    class UploadProfileSettings(private val settings: SpeedtestStreamSettings): UploadStreamSettings, SpeedtestStreamSettings by settings

    /**
     * Does the same as UploadProfileSettings, but for the download side, giving the list element
     * type DownloadStreamSettings.
     */
    class DownloadProfileSettings(private val settings: SpeedtestStreamSettings): DownloadStreamSettings, SpeedtestStreamSettings by settings

    /**
     * Maps the six profile names, the default one, the Wi-Fi one and one per coverage generation,
     * to and from a flat JSON object.
     */
    class SpeedTestProfileInfoSerializer: ItemSerializer<SpeedTestProfileInfo> {
        /**
         * Each key is read once, when the object is built; a missing key takes the matching value
         * from SpeedTestProfileInfo.Default, so {"wifi":"x"} yields "x" for Wi-Fi and defaults for
         * the other five.
         */
        class SpeedTestProfileInfoDeserialized(json: JsonObject): SpeedTestProfileInfo {

            private val defaultProfile: String = json.get("default")?.asString
                ?: SpeedTestProfileInfo.Default.getDefaultProfile()

            private val wifiProfile: String = json.get("wifi")?.asString
                ?: SpeedTestProfileInfo.Default.getWifiProfile()

            private val coverage2G: String = json.get("coverage2G")?.asString
                ?: SpeedTestProfileInfo.Default.getCoverage2GProfile()

            private val coverage3G: String = json.get("coverage3G")?.asString
                ?: SpeedTestProfileInfo.Default.getCoverage3GProfile()

            private val coverage4G: String = json.get("coverage4G")?.asString
                ?: SpeedTestProfileInfo.Default.getCoverage4GProfile()

            private val coverage5G: String = json.get("coverage5G")?.asString
                ?: SpeedTestProfileInfo.Default.getCoverage5GProfile()

            override fun getWifiProfile(): String = wifiProfile

            override fun getDefaultProfile(): String = defaultProfile

            override fun getCoverage4GProfile(): String = coverage4G

            override fun getCoverage5GProfile(): String = coverage5G

            override fun getCoverage2GProfile(): String = coverage2G

            override fun getCoverage3GProfile(): String = coverage3G

        }

        /**
         * Null input gives null. Any other element must be a JSON object, since a different
         * element type fails the cast with ClassCastException.
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedTestProfileInfo? {
            return json?.let {
                SpeedTestProfileInfoDeserialized(it as JsonObject)
            }
        }

        /**
         * Writes all six keys under the same names the deserialized class reads, so a round trip
         * keeps every value.
         */
        override fun serialize(
            src: SpeedTestProfileInfo?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                JsonObject().apply {
                    addProperty("default", it.getDefaultProfile())
                    addProperty("wifi", it.getWifiProfile())
                    addProperty("coverage2G", it.getCoverage2GProfile())
                    addProperty("coverage3G", it.getCoverage3GProfile())
                    addProperty("coverage4G", it.getCoverage4GProfile())
                    addProperty("coverage5G", it.getCoverage5GProfile())
                }
            }
        }

    }

    /**
     * Converts ping settings to and from a JSON object with four keys: url, packetSize, count and
     * intervalSeconds.
     */
    class PingSettingsSerializer(private val pingSettings: PingSettings): ItemSerializer<PingSettings> {
        /**
         * Any missing key falls back to PingSettings.Default, so an empty object gives the default
         * ping in full.
         */
        class PingSettingsDeserialized(json: JsonObject): PingSettings {

            private val url: String = json.get("url")?.asString
                ?: PingSettings.Default.getUrl()

            private val packetSize: Int = json.get("packetSize")?.asInt
                ?: PingSettings.Default.getPacketSize()

            private val count: Int = json.get("count")?.asInt
                ?: PingSettings.Default.getCount()

            private val intervalSeconds: Double = json.get("intervalSeconds")?.asDouble
                ?: PingSettings.Default.getIntervalSeconds()

            override fun getUrl(): String = url

            override fun getPacketSize(): Int = packetSize

            override fun getIntervalSeconds(): Double = intervalSeconds

            override fun getCount(): Int = count
        }

        /**
         * Returns null for null input; a non-object element fails the cast.
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): PingSettings? {
            return json?.let {
                PingSettingsDeserialized(it as JsonObject)
            }
        }

        override fun serialize(
            src: PingSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                JsonObject().apply {
                    addProperty("url", it.getUrl())
                    addProperty("packetSize", it.getPacketSize())
                    addProperty("count", it.getCount())
                    addProperty("intervalSeconds", it.getIntervalSeconds())
                }
            }
        }

    }

    /**
     * Converts the five connection keys; the settings passed to the constructor supply the value
     * for every key missing from the JSON.
     */
    class SpeedtestConnectionSettingsSerialized(private val connectionSettings: SpeedtestConnectionSettings): ItemSerializer<SpeedtestConnectionSettings> {
        /**
         * Because fallbacks come from the given settings rather than a fixed default, download and
         * upload streams can get different connection defaults from the same JSON.
         */
        class SpeedtestConnectionSettingsDeserialized(json: JsonObject, connectionSettings: SpeedtestConnectionSettings): SpeedtestConnectionSettings {

            private val forceIpv4: Boolean = json.get("forceIpv4")?.asBoolean
                ?: connectionSettings.forceIpv4()

            private val connectTimeout: Int = json.get("connectTimeout")?.asInt
                ?: connectionSettings.getConnectTimeout()

            private val soTimeout: Int = json.get("soTimeout")?.asInt
                ?: connectionSettings.getSoTimeout()

            private val recvBuffer: Int = json.get("recvBuffer")?.asInt
                ?: connectionSettings.getRecvBuffer()

            private val sendBuffer: Int = json.get("sendBuffer")?.asInt
                ?: connectionSettings.getSendBuffer()

            override fun getConnectTimeout(): Int = connectTimeout

            override fun getRecvBuffer(): Int = recvBuffer

            override fun getSoTimeout(): Int = soTimeout

            override fun forceIpv4(): Boolean = forceIpv4

            override fun getSendBuffer(): Int = sendBuffer
        }


        /**
         * The object handed in here is the whole stream-settings object, which holds the
         * connection keys beside the stream keys.
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedtestConnectionSettings? {
            return json?.let {
                SpeedtestConnectionSettingsDeserialized(it as JsonObject, connectionSettings)
            }
        }

        /**
         * Returns a new object with only the five connection keys;
         * SpeedtestStreamSettingsSerializer adds its own keys to this same object.
         */
        override fun serialize(
            src: SpeedtestConnectionSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                JsonObject().apply {
                    addProperty("forceIpv4", it.forceIpv4())
                    addProperty("connectTimeout", it.getConnectTimeout())
                    addProperty("soTimeout", it.getSoTimeout())
                    addProperty("recvBuffer", it.getRecvBuffer())
                    addProperty("sendBuffer", it.getSendBuffer())
                }
            }
        }

    }

    /**
     * Read-only configuration built from one JSON object; nested parts are parsed through the
     * companion Gson instances so that their own adapters and defaults apply.
     */
    class SpeedTestConfigDeserialized(json: JsonObject): SpeedTestConfig {

        /**
         * A present profileInfo must be a JSON object, or asJsonObject throws; when the key is
         * absent, SpeedTestProfileInfo.Default is used as a whole.
         */
        private val profileInfo: SpeedTestProfileInfo = json.get("profileInfo")?.asJsonObject
            ?.let { profileInfoGson.fromJson(it, SpeedTestProfileInfo::class.java) }
            ?: SpeedTestProfileInfo.Default

        /**
         * Each array element goes through the stream adapter registered in downloadGson, then is
         * wrapped as DownloadStreamSettings. With the array absent, getAsJsonArray returns null
         * and Gson returns null for a null tree, so the list becomes empty rather than a default.
         * For example, [{"chunkSize":10}] gives one profile with chunkSize 10 and every other
         * value from DownloadStreamSettings.Default.
         */
        private val downloadProfiles: List<DownloadStreamSettings> = downloadGson
            .fromJson<List<SpeedtestStreamSettings>?>(json.getAsJsonArray("downloadProfiles"), streamListType)
            ?.map { DownloadProfileSettings(it) }
            .orEmpty()

        /**
         * Matches the download list, but uploadGson makes missing keys fall back to
         * UploadStreamSettings.Default, and an absent array again gives an empty list.
         */
        private val uploadProfiles: List<UploadStreamSettings> = uploadGson
            .fromJson<List<SpeedtestStreamSettings>?>(json.getAsJsonArray("uploadProfiles"), streamListType)
            ?.map { UploadProfileSettings(it) }
            .orEmpty()

        /**
         * A present ping key must hold an object; its missing fields are filled by the ping
         * adapter.
         */
        private val ping: PingSettings = json.get("ping")?.asJsonObject
            ?.let { pingGson.fromJson(it, PingSettings::class.java) }
            ?: PingSettings.Default

        private val doDownload: Boolean = json.get("doDownload")?.asBoolean
            ?: SpeedTestConfig.Default.doDownload()

        private val doUpload: Boolean = json.get("doUpload")?.asBoolean
            ?: SpeedTestConfig.Default.doUpload()

        private val doPing: Boolean = json.get("doPing")?.asBoolean
            ?: SpeedTestConfig.Default.doPing()

        private val waitTimeMillis: Long = json.get("waitTimeMillis")?.asLong
            ?: SpeedTestConfig.Default.getWaitTimeMillis()

        /**
         * Unlike the profile lists, a missing header array falls back to the default header list,
         * not to an empty one. plainGson reads the strings with no custom adapter.
         */
        private val downloadHeaderList: List<String> = plainGson.fromJson<List<String>?>(
            json.getAsJsonArray("downloadHeaderList"),
            stringListType
        ) ?: SpeedTestConfig.Default.getDownloadHeaderList()

        private val uploadHeaderList: List<String> = plainGson.fromJson<List<String>?>(
            json.getAsJsonArray("uploadHeaderList"),
            stringListType
        ) ?: SpeedTestConfig.Default.getUploadHeaderList()

        private val includeRawSnapshotBytes: Boolean = json.get("includeRawSnapshotBytes")?.asBoolean
            ?: SpeedTestConfig.Default.includeRawSnapshotBytes()

        private val useRampUpSnapshots: Boolean = json.get("useRampUpSnapshots")?.asBoolean
            ?: SpeedTestConfig.Default.useRampUpSnapshots()

        override fun getDownloadHeaderList(): List<String> = downloadHeaderList

        override fun doDownload(): Boolean = doDownload

        override fun doPing(): Boolean = doPing

        override fun getWaitTimeMillis(): Long = waitTimeMillis

        override fun doUpload(): Boolean = doUpload

        override fun getDownloadProfiles(): List<DownloadStreamSettings> = downloadProfiles

        override fun getPingSettings(): PingSettings = ping

        override fun getProfileInfo(): SpeedTestProfileInfo = profileInfo

        override fun getUploadHeaderList(): List<String> = uploadHeaderList

        override fun useRampUpSnapshots(): Boolean = useRampUpSnapshots

        override fun getUploadProfiles(): List<UploadStreamSettings> = uploadProfiles

        override fun includeRawSnapshotBytes(): Boolean = includeRawSnapshotBytes

    }

    /**
     * Converts one stream profile; streamSettings is the default that supplies every missing
     * stream key and, through its connection settings, every missing connection key.
     */
    class SpeedtestStreamSettingsSerializer(private val streamSettings: SpeedtestStreamSettings): ItemSerializer<SpeedtestStreamSettings> {

        /**
         * Connection settings arrive already parsed from the same JSON object, so this class reads
         * only the thirteen stream keys.
         */
        class SpeedtestStreamSettingsDeserialized(json: JsonObject, streamSettings: SpeedtestStreamSettings, private val connectionSettings: SpeedtestConnectionSettings): SpeedtestStreamSettings {

            private val profileName: String = json.get("profileName")?.asString
                ?: streamSettings.getProfileName()

            private val chunkSize: Int = json.get("chunkSize")?.asInt
                ?: streamSettings.getChunkSize()

            private val maxChunks: Int = json.get("maxChunks")?.asInt
                ?: streamSettings.getMaxChunks()

            private val parallelStreams: Int = json.get("parallelStreams")?.asInt
                ?: streamSettings.getParallelStreams()

            private val streamDelay: Long = json.get("streamDelay")?.asLong
                ?: streamSettings.getStreamDelay()

            private val removeEvery: Int = json.get("removeEvery")?.asInt
                ?: streamSettings.getRemoveEvery()

            private val maxTimeSeconds: Int = json.get("maxTimeSeconds")?.asInt
                ?: streamSettings.getMaxTimeSeconds()

            private val samplingMillis: Long = json.get("samplingMillis")?.asLong
                ?: streamSettings.getSamplingMillis()

            private val timeAuto: Boolean = json.get("timeAuto")?.asBoolean
                ?: streamSettings.isTimeAuto()

            private val snapshotsWindowCount: Int = json.get("snapshotsWindowCount")?.asInt
                ?: streamSettings.getSnapshotsWindowCount()

            private val percentageThreshold: Double = json.get("percentageThreshold")?.asDouble
                ?: streamSettings.getPercentageThreshold()

            private val maxTimeReductionPerSnapshot: Long = json.get("maxTimeReductionPerSnapshot")?.asLong
                ?: streamSettings.getMaxTimeReductionPerSnapshot()

            private val maxFollowingSnapshotsForceEnd: Int = json.get("maxFollowingSnapshotsForceEnd")?.asInt
                ?: streamSettings.getMaxFollowingSnapshotsForceEnd()

            override fun getProfileName(): String = profileName

            override fun getConnectionSettings(): SpeedtestConnectionSettings = connectionSettings

            override fun getStreamDelay(): Long = streamDelay

            override fun isTimeAuto(): Boolean = timeAuto

            override fun getPercentageThreshold(): Double = percentageThreshold

            override fun getSnapshotsWindowCount(): Int = snapshotsWindowCount

            override fun getChunkSize(): Int = chunkSize

            override fun getMaxTimeSeconds(): Int = maxTimeSeconds

            override fun getMaxTimeReductionPerSnapshot(): Long = maxTimeReductionPerSnapshot

            override fun getSamplingMillis(): Long = samplingMillis

            override fun getMaxChunks(): Int = maxChunks

            override fun getParallelStreams(): Int = parallelStreams

            override fun getMaxFollowingSnapshotsForceEnd(): Int = maxFollowingSnapshotsForceEnd

            override fun getRemoveEvery(): Int = removeEvery

        }

        // Connection settings are stored in the same JSON object as the stream settings
        private val connectionSerializer = SpeedtestConnectionSettingsSerialized(streamSettings.getConnectionSettings())

        /**
         * Parses the connection keys from the same object first, then builds the stream settings
         * around them, so one flat object fills both parts.
         */
        override fun deserialize(
            json: JsonElement?,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): SpeedtestStreamSettings? {
            return json?.let {
                SpeedtestStreamSettingsDeserialized(
                    it as JsonObject,
                    streamSettings,
                    connectionSerializer.deserialize(it, typeOfT, context) ?: streamSettings.getConnectionSettings()
                )
            }
        }

        /**
         * Starts from the connection object and adds thirteen stream keys, giving one flat object
         * of eighteen keys. This is the layout that deserialize expects.
         */
        override fun serialize(
            src: SpeedtestStreamSettings?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return src?.let {
                (connectionSerializer.serialize(it.getConnectionSettings(), typeOfSrc, context) as JsonObject?)?.apply {
                    addProperty("profileName", it.getProfileName())
                    addProperty("chunkSize", it.getChunkSize())
                    addProperty("maxChunks", it.getMaxChunks())
                    addProperty("parallelStreams", it.getParallelStreams())
                    addProperty("streamDelay", it.getStreamDelay())
                    addProperty("removeEvery", it.getRemoveEvery())
                    addProperty("maxTimeSeconds", it.getMaxTimeSeconds())
                    addProperty("samplingMillis", it.getSamplingMillis())
                    addProperty("timeAuto", it.isTimeAuto())
                    addProperty("snapshotsWindowCount", it.getSnapshotsWindowCount())
                    addProperty("percentageThreshold", it.getPercentageThreshold())
                    addProperty("maxTimeReductionPerSnapshot", it.getMaxTimeReductionPerSnapshot())
                    addProperty("maxFollowingSnapshotsForceEnd", it.getMaxFollowingSnapshotsForceEnd())
                }
            }
        }

    }

    /**
     * Null input gives null; a non-object element fails the cast. All parsing happens inside the
     * SpeedTestConfigDeserialized constructor.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SpeedTestConfig? = json?.let { SpeedTestConfigDeserialized(it as JsonObject) }

    /**
     * Nested values are turned into trees by the companion Gson instances. With streamListType,
     * each list element goes through the SpeedtestStreamSettings hierarchy adapter, which also
     * covers the wrapper classes because they implement that interface.
     */
    override fun serialize(
        src: SpeedTestConfig?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? = src?.let {
        JsonObject().apply {
            // The profile info adapter writes all six keys, so the nested object can be read back
            // through SpeedTestConfigDeserialized.
            add("profileInfo", profileInfoGson.toJsonTree(it.getProfileInfo(), SpeedTestProfileInfo::class.java))
            // Written output does not depend on the adapter's defaults, so downloadGson and
            // uploadGson serialize the same way; only parsing differs between them.
            add("downloadProfiles", downloadGson.toJsonTree(it.getDownloadProfiles(), streamListType))
            add("uploadProfiles", uploadGson.toJsonTree(it.getUploadProfiles(), streamListType))
            add("ping", pingGson.toJsonTree(it.getPingSettings(), PingSettings::class.java))
            addProperty("doDownload", it.doDownload())
            addProperty("doUpload", it.doUpload())
            addProperty("doPing", it.doPing())
            addProperty("waitTimeMillis", it.getWaitTimeMillis())
            add("downloadHeaderList", plainGson.toJsonTree(it.getDownloadHeaderList(), stringListType))
            add("uploadHeaderList", plainGson.toJsonTree(it.getUploadHeaderList(), stringListType))
            addProperty("includeRawSnapshotBytes", it.includeRawSnapshotBytes())
            addProperty("useRampUpSnapshots", it.useRampUpSnapshots())
        }
    }

    /**
     * The Gson instances are built once and shared by every serializer and deserialized object.
     * Each one registers its adapter for a whole type hierarchy, so implementing classes are
     * matched as well as the interface.
     */
    companion object {
        /**
         * Stream parsing through this instance falls back to DownloadStreamSettings.Default,
         * including that default's connection settings.
         */
        private val downloadGson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(SpeedtestStreamSettings::class.java, SpeedtestStreamSettingsSerializer(DownloadStreamSettings.Default))
            .create()

        /**
         * Stream parsing through this instance falls back to UploadStreamSettings.Default instead.
         */
        private val uploadGson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(SpeedtestStreamSettings::class.java, SpeedtestStreamSettingsSerializer(UploadStreamSettings.Default))
            .create()

        /**
         * The adapter receives the default config's ping settings, but PingSettingsDeserialized
         * takes its fallbacks from PingSettings.Default.
         */
        private val pingGson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(PingSettings::class.java, PingSettingsSerializer(SpeedTestConfig.Default.getPingSettings()))
            .create()

        private val profileInfoGson: Gson = GsonBuilder()
            .registerTypeHierarchyAdapter(SpeedTestProfileInfo::class.java, SpeedTestProfileInfoSerializer())
            .create()

        /**
         * A TypeToken keeps the generic element type, so Gson applies the stream adapter to each
         * element instead of treating the list as raw.
         */
        private val streamListType: Type = object : TypeToken<List<SpeedtestStreamSettings>>(){}.type

        /**
         * Has no registered adapters and is used only for the plain string header lists.
         */
        private val plainGson: Gson = GsonBuilder().create()

        private val stringListType: Type = object : TypeToken<List<String>>(){}.type

    }
}
