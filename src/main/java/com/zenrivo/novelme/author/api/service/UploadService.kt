package com.zenrivo.novelme.author.api.service

import com.zenrivo.novelme.author.api.vo.OssPictureVo
import com.zhexinit.ov.common.bean.ResponseBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 上传数据相关接口
 */
interface UploadService {
    /**
     * 上传多张图片
     */
    @Multipart
    @POST("author/upload/multiPictures")
    fun uploadMultiPictures(
        @Part pictures: List<MultipartBody.Part?>?,
        @Part("filename") filename: RequestBody?,
        @Part("type") type: RequestBody?
    ): Observable<ResponseBean<List<OssPictureVo>>>
}
