package storage

import com.tencent.mmkv.MMKV

/**
 * 键值存储: 启动时由 AppInitializer 以 MMKV 设定; instance()/getInstance()/get() 等取用的都是它本身
 */
object PreferenceStore {

    private lateinit var mmkv: MMKV

    @JvmField
    val instance = this

    @JvmField
    val shared = this

    fun setStore(store: MMKV) {
        mmkv = store
    }

    fun instance() = this

    fun getInstance() = this

    fun get() = this

    fun preferences() = this

    fun getKeyValueStore() = this

    fun shared() = this

    fun edit() = this

    fun getBoolean(key: String, defaultValue: Boolean) = mmkv.decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun setBoolean(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    fun getInt(key: String, defaultValue: Int) = mmkv.decodeInt(key, defaultValue)

    fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun setInt(key: String, value: Int) {
        putInt(key, value)
    }

    fun getLong(key: String, defaultValue: Long) = mmkv.decodeLong(key, defaultValue)

    fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun getFloat(key: String, defaultValue: Float) = mmkv.decodeFloat(key, defaultValue)

    fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun getString(key: String, defaultValue: String?) = mmkv.decodeString(key, defaultValue)

    fun putString(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    fun getBytes(key: String, defaultValue: ByteArray?) = mmkv.decodeBytes(key, defaultValue)

    fun putBytes(key: String, value: ByteArray?) {
        mmkv.encode(key, value)
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun contains(key: String) = mmkv.containsKey(key)

    fun clear() {
        mmkv.clearAll()
    }
}
