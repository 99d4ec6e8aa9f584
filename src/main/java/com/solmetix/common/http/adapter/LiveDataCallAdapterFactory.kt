/*
 * Lets Retrofit service methods return LiveData<BaseBean<...>>. For any other return type, get
 * returns null so that Retrofit tries other factories. A LiveData whose argument is not a
 * parameterized BaseBean throws when Retrofit builds that method.
 */
package com.solmetix.common.http.adapter

import androidx.lifecycle.LiveData
import com.solmetix.common.enty.bean.BaseBean
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.CallAdapter
import retrofit2.Retrofit

class LiveDataCallAdapterFactory : CallAdapter.Factory() {
    
    companion object {
        
        fun create() = LiveDataCallAdapterFactory()
        
    }
    
    override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) !== LiveData::class.java) {
            return null
        }
        // For LiveData<BaseBean<User>> this is BaseBean<User>, which becomes the type Retrofit
        // converts the body to.
        val observableType = getParameterUpperBound(
                0, returnType as ParameterizedType
        )
        
        if (observableType !is ParameterizedType) {
            throw IllegalArgumentException("resource must be parameterized")
        }
        
        if (getRawType(observableType) != BaseBean::class.java) {
            throw IllegalArgumentException("type must be ResponseBody")
        }
        return LiveDataCallAdapter<Any>(observableType)
    }
}
