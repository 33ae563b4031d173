/*
 * Wraps one private SharedPreferences file behind map-like put, get, remove and clear calls. The
 * runtime class of the value, or of the default on reads, decides which typed getter or setter is
 * used. Every write is committed synchronously at once.
 */
package com.obreza.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * 类似Map存储的SharedPreferences
 */
public class SharedPreferencesHelper {

    // 参考Map的API接口

    private SharedPreferences sharedPreferences;//存

    /**
     * A single editor is created in the constructor and reused for every write.
     */
    private SharedPreferences.Editor editor;//编辑

    public SharedPreferencesHelper(Context context, String sp_name){
        sharedPreferences = context.getSharedPreferences(sp_name, Context.MODE_PRIVATE);
        editor=sharedPreferences.edit();
    }

    /**
     * Types other than String, Integer, Boolean, Float and Long are stored as their toString text;
     * for example 2.5d is stored as the string "2.5". A null obj reaches the last branch and
     * throws NullPointerException.
     */
    public void put(String key, Object obj){
        if (obj instanceof String) {
            editor.putString(key, (String)obj);
        }
        else if (obj instanceof Integer) {
            editor.putInt( key, (Integer)obj );
        }
        else if (obj instanceof Boolean) {
            editor.putBoolean( key, (Boolean)obj );
        }
        else if (obj instanceof Float) {
            editor.putFloat( key, (Float)obj );
        }
        else if (obj instanceof Long) {
            editor.putLong( key, (Long)obj );
        }
        else {
            editor.putString( key, obj.toString() );
        }
        editor.commit();
    }

    /**
     * The type of defValue picks the getter. Reading a key stored under a different type throws
     * ClassCastException. A null or other defValue reads a String with null as the default.
     */
    public Object getSharedPreference(String key, Object defValue) {
        if (defValue instanceof String) {
            return sharedPreferences.getString(key, (String)defValue);
        }
        else if (defValue instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer)defValue);
        }
        else if (defValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean)defValue);
        }
        else if (defValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float)defValue);
        }
        else if (defValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long)defValue);
        } else {
            return sharedPreferences.getString(key, null);
        }
    }

    /**
     * The removal is committed at once through the shared editor.
     */
    public void remove( String key ){
        editor.remove(key);
        editor.commit();
    }

    /**
     * Empties the whole preferences file, not just keys written through this helper.
     */
    public void clear(){
        editor.clear();
        editor.commit();
    }

    public Boolean contain(String key){
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAll(){
        return sharedPreferences.getAll();
    }

}
