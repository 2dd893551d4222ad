/*
 * Declares the app's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * these annotations. Every method returns an RxJava Observable, so no request is sent until a
 * caller subscribes, and each new subscription sends it again. The interface holds no state: the
 * login token and the saveType flag are passed into each call that needs them. Every method on an
 * /admin/app path sends the token as a signature header, and most of them return ResponsePhysique.
 * Most /v3 screening methods return BaseResponse, and several pass saveType as a header. Paths
 * that start with a slash resolve against the host root of the base URL; the others resolve
 * against the base URL's own path.
 */
package com.elsania.eyehealth.base.net;

import com.elsania.common.http.BaseResponse;
import com.elsania.eyehealth.common.entity.AccommodationVergenceVO;
import com.elsania.eyehealth.common.entity.AddressBook;
import com.elsania.eyehealth.common.entity.CheckAllData;
import com.elsania.eyehealth.common.entity.DiopterEntity;
import com.elsania.eyehealth.common.entity.EasyBean;
import com.elsania.eyehealth.common.entity.FuzzyData;
import com.elsania.eyehealth.common.entity.LoginResponse;
import com.elsania.eyehealth.common.entity.MTDataVersion;
import com.elsania.eyehealth.common.entity.PhysiqueEntity;
import com.elsania.eyehealth.common.entity.PlanBaseInfo;
import com.elsania.eyehealth.common.entity.ResponsePhysique;
import com.elsania.eyehealth.common.entity.ScreenInfo;
import com.elsania.eyehealth.common.entity.SlitLampRequestEntity;
import com.elsania.eyehealth.common.entity.StudentAndDeviceEntity;
import com.elsania.eyehealth.common.entity.StudentEntity;
import com.elsania.eyehealth.common.entity.UploadData;
import com.elsania.eyehealth.common.entity.UploadDataMY;
import com.elsania.eyehealth.common.entity.Wanandroid;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 接口demo
     */
    @GET("wxarticle/chapters/json")
    Observable<Wanandroid> testApi();

    /**
     * 更新用户信息
     */
    @POST("/UnicomAppManageApi/v1/app/refreshUser")
    Observable<BaseResponse<Object>> updateUser();

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<LoginResponse> login(
            @Field("username") String username,
            @Field("password") String password);

    /**
     * 本地应用登录
     */
    @POST("/admin/app/my/login")
    Observable<LoginResponse> loginByWifi(@Header("signature") String access_token, @Body EasyBean easyBean);

    /**
     * 本地应用上传筛查信息
     */
    @POST("/admin/app/plan/cloudUpload")
    Observable<ResponsePhysique<Object>> cloudUpload(@Header("signature") String access_token, @Body UploadData uploadData);

    /**
     * Sends no form or JSON body. planCode travels only in the query string, and the call is
     * signed with the same signature header as cloudUpload.
     */
    @POST("/admin/app/plan/finishPlan")
    Observable<ResponsePhysique<Object>> finishPlan(@Header("signature") String access_token, @Query("planCode") String planCode);


    /**
     * 退出接口
     */
    @FormUrlEncoded
    @POST("/user/logout")
    Observable<BaseResponse> logout(@Field("id") String deviceId);

    /**
     * HEAD 请求指定地址
     */
    @HEAD
    Observable<Response<Void>> textHead(@Url String url);

    /**
     * 通讯录
     */
    @GET("text")
    Observable<AddressBook> getAddressBook();

    /**
     * 未检查原因
     */
    @FormUrlEncoded
    @POST("/admin/screening/noCheckRefractReason")
    Observable<BaseResponse> noCheckRefractReason(@Field("cardNo") String cardNo, @Field("refractReason") String refractReason);

    /**
     * 根据学号查询筛查信息
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/getScreeningInfo")
    Observable<BaseResponse<ScreenInfo>> getScreeningInfo(@Field("cardNo") String cardNo,
                                                          @Header("saveType") int saveType);

    /**
     * 上传屈光数据
     */
    @POST("/admin/screening/v1/dioptricData")
    Observable<BaseResponse> dioptricData(@Body DiopterEntity diopterEntity);


    /**
     * 根据学号查询学生和设备信息
     */
    @FormUrlEncoded
    @POST("/v3/admin/screeningStudentLocal/studentLocalInfo")
    Observable<Response<BaseResponse<StudentAndDeviceEntity>>> getScreeningStudentLocalInfoByCardNo(@Field("cardNo") String cardNo, @Field("checkType") int checkType, @Field("deviceNo") String deviceNo);

    /**
     * 根据学号查询学生信息
     */
    @FormUrlEncoded
    @POST("v3/admin/screeningStudentLocal/getScreeningStudentLocalInfoByCardNo")
    Observable<BaseResponse<StudentEntity>> getScreeningStudentWifiInfoByCardNo(@Field("cardNo") String cardNo, @Field("checkType") int checkType);

    /**
     * 保存视力结果
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/visionInfo")
    Observable<BaseResponse> saveVisionResult(
            @Field("glasses") int glasses,
            @Field("cardNo") String cardNo,
            @Field("oneDevicename") String oneDevicename,
            @Field("nakedVisionLeft") String nakedVisionLeft,
            @Field("nakedVisionRight") String nakedVisionRight,
            @Field("cvaLeft") String cvaLeft,
            @Field("cvaRight") String cvaRight,
            @Field("visionReason") String visionReason,
            @Field("versionDeviceNo") String versionDeviceNo,
            @Header("saveType") int saveType,
            @Field("oklNakedVisionLeft") String oklNakedVisionLeft,
            @Field("oklNakedVisionRight") String oklNakedVisionRight,
            @Field("nakedVisionChartLeft") String nakedVisionChartLeft,
            @Field("nakedVisionChartRight") String nakedVisionChartRight,
            @Field("cvaChartLeft") String cvaChartLeft,
            @Field("cvaChartRight") String cvaChartRight
    );

    /**
     * 保存屈光结果
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/dioptricInfo")
    Observable<BaseResponse> saveVisualResult(
            @Field("pupillaryDistance") double pupillaryDistance,
            @Field("cardNo") String cardNo,
            @Field("spotCheckFlag") int spotCheckFlag,
            @Field("oneLeftAxis") double oneLeftAxis,
            @Field("oneLeftDc") double oneLeftDc,
            @Field("oneLeftDs") double oneLeftDs,
            @Field("oneLeftSe") double oneLeftSe,
            @Field("oneRightAxis") double oneRightAxis,
            @Field("oneRightDc") double oneRightDc,
            @Field("oneRightDs") double oneRightDs,
            @Field("oneRightSe") double oneRightSe,
            @Field("oneDevicename") String oneDevicename,
            @Field("refractReason") String refractReason,
            @Field("oneDevicenameNo") String oneDeviceNameNo,
            @Header("saveType") int saveType);

    /**
     * The four planMY upload methods below share one shape: an UploadDataMY body serialized by the
     * configured converter, the signature header, and an EasyBean result. They differ only in the
     * path, so swapping one for another still compiles but posts the data to a different endpoint.
     */
    @POST("/admin/app/planMY/uploadBioInfo")
    Observable<ResponsePhysique<EasyBean>> uploadBioInfo(@Header("signature") String access_token, @Body UploadDataMY uploadDataMY);

    /**
     * Same signature as uploadBioInfo; only the vision path differs.
     */
    @POST("/admin/app/planMY/uploadVisionInfo")
    Observable<ResponsePhysique<EasyBean>> uploadVisionInfo(@Header("signature") String access_token, @Body UploadDataMY uploadDataMY);

    /**
     * Same signature as uploadBioInfo; only the refraction path differs.
     */
    @POST("/admin/app/planMY/uploadRefractionInfo")
    Observable<ResponsePhysique<EasyBean>> uploadRefractionInfo(@Header("signature") String access_token, @Body UploadDataMY uploadDataMY);

    /**
     * Same signature as uploadBioInfo; only the slit-lamp path differs.
     */
    @POST("/admin/app/planMY/uploadSlitLampInfo")
    Observable<ResponsePhysique<EasyBean>> uploadSlitLampInfo(@Header("signature") String access_token, @Body UploadDataMY uploadDataMY);

    /**
     * Form-encoded, so the three ids go in the request body as strings. A null value for any of
     * them is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/admin/app/planMY/accessStudentInfo")
    Observable<ResponsePhysique<PlanBaseInfo>> accessStudentInfo(@Header("signature") String access_token, @Field("planCode") String planCode, @Field("schoolId") String schoolId, @Field("maxStudentId") String maxStudentId);

    /**
     * Although this is a POST, all three identifiers are sent as URL query parameters and the body
     * is empty. A null leaderId or teamId is omitted from the query string.
     */
    @POST("/admin/app/planMY/planBaseInfo")
    Observable<ResponsePhysique<PlanBaseInfo>> getPlanInfo(@Header("signature") String access_token, @Query("planCode") String planCode, @Query("leaderId") String leaderId, @Query("teamId") String teamId);

    /**
     * planCode goes in the query string, and the status comes back as an EasyBean inside
     * ResponsePhysique.
     */
    @POST("/admin/app/planMY/planStatus")
    Observable<ResponsePhysique<EasyBean>> getPlanStatus(@Header("signature") String access_token, @Query("planCode") String planCode);

    /**
     * 模拟屈光仪接口
     */
    @POST("/v3/admin/screening/saveAnalogRefract")
    Observable<BaseResponse> saveAnalogRefract(@Body DiopterEntity diopterEntity);


    /**
     * 模糊查询学生信息
     */
    @POST("/v3/admin/screeningStudentLocal/fuzzyQueryStudent")
    Observable<BaseResponse<FuzzyData>> fuzzyQueryStudent(@Query("fuzzyName") String fuzzyName);

    /**
     * 裂隙灯
     */
    @POST("/v3/admin/recheck/slitLamp")
    Observable<BaseResponse> slitLamp(@Body SlitLampRequestEntity slitLampRequestEntity);


    /**
     * 查询学生各检查项目数据
     */
    @FormUrlEncoded
    @POST("/v3/admin/huizhou/disease/checkItems")
    Observable<ResponsePhysique<CheckAllData>> checkAllItems(@Field("studentCard") String studentCard, @Field("planCode") String planCode);

    /**
     * 身体健康数据
     */
    @POST("/v3/admin/huizhou/disease/upload")
    Observable<ResponsePhysique> commitPhysiqueData(@Body PhysiqueEntity physiqueEntity);

    /**
     * Each disease flag is a boxed Integer, so passing null leaves that field out of the form
     * instead of sending a value. saveType is a primitive int header and is therefore sent on
     * every call.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/diseaseInfo")
    Observable<BaseResponse> saveDiseaseInfo(@Field("cardNo") String cardNo,
                                             @Field("hepatitis") Integer hepatitis,
                                             @Field("nephritis") Integer nephritis,
                                             @Field("cardiopathy") Integer cardiopathy,
                                             @Field("hypertension") Integer hypertension,
                                             @Field("anemia") Integer anemia,
                                             @Field("diabetes") Integer diabetes,
                                             @Field("allergicasthma") Integer allergicasthma,
                                             @Field("disability") Integer disability,
                                             @Header("saveType") int saveType);

    /**
     * The same null rule as saveDiseaseInfo applies: any null Integer refraction or eye-position
     * field, or a null reserve2, is dropped from the form. saveType always goes as a header.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/eyeInfo")
    Observable<BaseResponse> saveEyeInfo(@Field("cardNo") String cardNo,
                                         @Field("threeLeftDs") Integer threeLeftDs,
                                         @Field("threeRightDs") Integer threeRightDs,
                                         @Field("threeLeftDc") Integer threeLeftDc,
                                         @Field("threeRightDc") Integer threeRightDc,
                                         @Field("threeLeftAxis") Integer threeLeftAxis,
                                         @Field("threeRightAxis") Integer threeRightAxis,
                                         @Field("threeLeftSe") Integer threeLeftSe,
                                         @Field("threeRightSe") Integer threeRightSe,
                                         @Field("threeEyePositionLeft") Integer threeEyePositionLeft,
                                         @Field("threeEyePositionRight") Integer threeEyePositionRight,
                                         @Field("reserve2") String reserve2,
                                         @Header("saveType") int saveType);

    /**
     * The Se values are boxed Floats while the Ds values are Strings, so callers must format the
     * Ds values themselves. A null in any field is omitted from the form.
     */
    @FormUrlEncoded
    @POST("/v3/admin/screening/heightAndWeightInfo")
    Observable<BaseResponse> saveWhInfo(@Field("cardNo") String cardNo,
                                        @Field("twoLeftSe") Float twoLeftSe,
                                        @Field("twoRightSe") Float twoRightSe,
                                        @Field("reserve2") String reserve2,
                                        @Field("twoLeftDs") String twoLeftDs,
                                        @Field("twoRightDs") String twoRightDs,
                                        @Header("saveType") int saveType);

    /**
     * This path has no leading slash, so it resolves under the base URL's path rather than the
     * host root. Changing the base URL's path moves this endpoint but not the slash-prefixed ones.
     * The result is a raw ResponsePhysique with no type argument.
     */
    @POST("v3/admin/screening/saveMTData")
    Observable<ResponsePhysique> saveMTVisualResult(@Body MTDataVersion mtDataVersion);

    /**
     * Sends the whole AccommodationVergenceVO as the request body. Unlike the form-based screening
     * saves, no saveType header is attached.
     */
    @POST("/v3/admin/screening/accommodationVergenceInfo")
    Observable<BaseResponse> accommodationVergenceInfo(@Body AccommodationVergenceVO vo);

    /**
     * The userId form field is filled from the accessKey parameter, and studentStr is sent as one
     * string. A null userId or inType is left out of the form.
     */
    @FormUrlEncoded
    @POST("/admin/app/planMY/addStudent")
    Observable<BaseResponse> addStudent(@Header("signature") String access_token, @Field("studentStr") String studentStr, @Field("userId") Long accessKey, @Field("inType") Integer inType);
}
