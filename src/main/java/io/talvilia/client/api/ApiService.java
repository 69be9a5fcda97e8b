/*
 * Declares the backend's REST endpoints as a Retrofit interface; paths have no leading slash, so
 * each one resolves under ApiClient's base URL. Methods returning Call run when the caller
 * executes or enqueues them. Methods returning Observable need createRxService and send the
 * request on subscription. Most arguments go in the URL: @Query and @QueryMap add query-string
 * pairs even for POST and PUT. Only sendSmsCode and createTask send a JSON body, through the Gson
 * converter. Gson converts responses into the model types, except ResponseBody, which is returned
 * raw.
 */
package io.talvilia.client.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import io.talvilia.client.bean.BeeCloudPay;
import io.talvilia.client.bean.BindCardResponse;
import io.talvilia.client.bean.BuyIntegralRes;
import io.talvilia.client.bean.Company;
import io.talvilia.client.bean.Industry;
import io.talvilia.client.bean.Integral;
import io.talvilia.client.bean.OrganizationResponse;
import io.talvilia.client.model.AnnouncementsModel;
import io.talvilia.client.model.AppModulesModel;
import io.talvilia.client.model.ByAccidsModel;
import io.talvilia.client.model.CitiesModel;
import io.talvilia.client.model.CommonResult;
import io.talvilia.client.model.DeviceModel;
import io.talvilia.client.model.InvoiceModel;
import io.talvilia.client.model.InvoiceResult;
import io.talvilia.client.model.LocksModel;
import io.talvilia.client.model.MeetingReservedTime;
import io.talvilia.client.model.MeetingRoomModel;
import io.talvilia.client.model.OpenDoorRecordModel;
import io.talvilia.client.model.OrderModel;
import io.talvilia.client.model.PostModel;
import io.talvilia.client.model.RequestSMSResultModel;
import io.talvilia.client.model.ReservationModel;
import io.talvilia.client.model.ReservationUsageModel;
import io.talvilia.client.model.ServiceCategoryModel;
import io.talvilia.client.model.ServiceProviderModel;
import io.talvilia.client.model.SpacesModel;
import io.talvilia.client.model.TaskModel;
import io.talvilia.client.model.UserModelInIf;
import io.talvilia.client.model.VersionModel;

import java.util.List;
import java.util.Map;

public interface ApiService {

    @GET(value = "uploads/token")
    Call<CommonResult> getUploadToken();

    @GET(value = "version")
    Call<VersionModel> getVersion(@Query(value = "space_id") String space_id);

    /**
     * Both values travel in the query string of the POST, not in a form body, and the reply is
     * parsed as UserModelInIf.
     */
    @POST(value = "sessions")
    Call<UserModelInIf> createSession(@Query(value = "phone_num") String phone_num, @Query(value = "login_sms_code") String login_sms_code);

    /**
     * Returns the raw body; a caller that keeps the ResponseBody must close it.
     */
    @POST(value = "device_tokens")
    Call<ResponseBody> registerDeviceToken(@QueryMap Map<String, String> params);

    /**
     * The boolean is written into the query as the text true or false.
     */
    @GET(value = "lock_events/checkin_list")
    Call<List<OpenDoorRecordModel>> getCheckinRecords(@QueryMap Map<String, String> params, @Query("is_gate") boolean is_gate);

    /**
     * start_at and end_at are passed through as given; a null value drops that parameter from the
     * query.
     */
    @GET(value = "meeting_rooms/{id}/reserved_time")
    Observable<MeetingReservedTime> getMeetingReservedTime(@Path(value = "id") String id, @Query("start_at") String start_at, @Query("end_at") String end_at);

    /**
     * Same path as getMeetingRooms, but this variant also sends the location id in the
     * X-location-id header.
     */
    @GET(value = "meeting_rooms")
    Observable<List<MeetingRoomModel>> getMeetingRoomsByLocation(@Header("X-location-id") String locationId, @QueryMap Map<String, String> params);

    @GET(value = "service_providers")
    Observable<List<ServiceProviderModel>> getServiceProviders(@Query(value = "service_category_id") String serviceCategoryId, @Query("is_prioritized") boolean is_prioritized);

    @GET(value = "tasks")
    Call<List<TaskModel>> getTasks();

    /**
     * A null id fails while the request is built, because Retrofit rejects null path values;
     * non-null values are URL-encoded.
     */
    @GET(value = "tasks/{id}")
    Call<TaskModel> getTask(@Path(value = "id") String taskId);

    /**
     * Gson serializes the map as a JSON object body instead of adding it to the URL.
     */
    @POST(value = "sessions/send_sms_code")
    Call<RequestSMSResultModel> sendSmsCode(@Body Map<String, String> params);

    @GET(value = "meeting_rooms/{id}")
    Observable<MeetingRoomModel> getMeetingRoom(@Header("X-location-id") String locationId, @Path(value = "id") String id);

    /**
     * The first argument fills the meeting_room_id path segment; the reservation details go in the
     * query string.
     */
    @POST(value = "meeting_rooms/{meeting_room_id}/reservations")
    Observable<ReservationModel> createMeetingReservation(@Path("meeting_room_id") String taskId, @QueryMap Map<String, String> params);

    @GET(value = "spaces/{id}")
    Call<SpacesModel> getSpace(@Path(value = "id") String id);

    /**
     * Returns the raw body; the attendee values travel as query parameters of the PUT.
     */
    @PUT(value = "reservations/{id}/update_attendees")
    Call<ResponseBody> updateReservationAttendees(@Path(value = "id") String id, @QueryMap Map<String, String> params);

    /**
     * Takes Object values so the JSON body can carry fields that are not strings; Gson picks each
     * field's JSON type from its runtime class.
     */
    @POST(value = "tasks")
    Call<TaskModel> createTask(@Body Map<String, Object> params);

    @GET(value = "cities")
    Observable<List<CitiesModel>> getCities();

    @POST(value = "invoices/{id}/send_remind")
    Observable<InvoiceModel> sendInvoiceReminder(@Path(value = "id") String invoice_id, @Query("bill_email") String bill_email);

    /**
     * Returns the LocationModel type nested inside SpacesModel.
     */
    @GET(value = "locations/{id}")
    Call<SpacesModel.LocationModel> getLocation(@Path(value = "id") String id);

    /**
     * The lock is chosen by a query parameter, not the path, and the raw response body is
     * returned.
     */
    @POST(value = "locks/unlock_by_networking")
    Call<ResponseBody> unlockByNetworking(@Query("lock_id") String lock_id, @Query("source") String source);

    @POST(value = "posts/{post_id}/post_comments")
    Call<PostModel.Comment> createPostComment(@Path("post_id") String id, @QueryMap Map<String, String> params);

    @GET(value = "user/reservation_usage")
    Observable<ReservationUsageModel> getReservationUsage();

    @GET(value = "meeting_rooms")
    Observable<List<MeetingRoomModel>> getMeetingRooms(@QueryMap Map<String, String> params);

    /**
     * Two path segments are filled: first the post, then the comment within it.
     */
    @DELETE(value = "posts/{post_id}/post_comments/{id}")
    Call<PostModel.Comment> deletePostComment(@Path("post_id") String postId, @Path("id") String id);

    @PUT(value = "organizations/{id}")
    Call<Company> updateOrganization(@Path(value = "id") String id, @QueryMap Map<String, String> params);

    @GET(value = "devices")
    Observable<List<DeviceModel>> getDevices();

    @GET(value = "reservations/{id}")
    Observable<ReservationModel> getReservation(@Path(value = "id") String id);

    @GET(value = "reservations")
    Observable<List<ReservationModel>> getReservations(@QueryMap Map<String, String> params);

    /**
     * pay_by_point and pay_by_credit share this shape: the invoice id fills the path and the
     * payment details go in the query.
     */
    @PUT(value = "invoices/{id}/pay_by_point")
    Call<InvoiceModel> payInvoiceByPoint(@Path(value = "id") String invoiceId, @QueryMap Map<String, String> params);

    @GET(value = "service_categories")
    Observable<List<ServiceCategoryModel>> getServiceCategories();

    /**
     * The reservation holder calls this to cancel an unpaid booking; the response body is parsed
     * into a ReservationModel.
     */
    @DELETE(value = "reservations/{id}")
    Observable<ReservationModel> deleteReservation(@Path(value = "id") String id);

    /**
     * Unlike the list endpoints, the response is one InvoiceResult object rather than a JSON
     * array.
     */
    @GET(value = "invoices")
    Observable<InvoiceResult> getInvoices(@QueryMap Map<String, String> params);

    @GET(value = "user/base_info")
    Call<UserModelInIf> getUserBaseInfo();

    @PUT(value = "invoices/{id}/pay_by_credit")
    Call<InvoiceModel> payInvoiceByCredit(@Path(value = "id") String invoiceId, @QueryMap Map<String, String> params);

    @GET(value = "invoices/{id}")
    Observable<InvoiceModel> getInvoice(@Path(value = "id") String id);

    @GET(value = "service_requests")
    Observable<List<OrderModel>> getServiceRequests(@QueryMap Map<String, String> params);

    @GET(value = "user/profile")
    Call<UserModelInIf> getUserProfile();

    @GET(value = "service_requests/{id}")
    Observable<OrderModel> getServiceRequest(@Path(value = "id") String id);

    @POST(value = "service_requests")
    Observable<OrderModel> createServiceRequest(@QueryMap Map<String, String> params);

    @GET(value = "locks")
    Call<List<LocksModel>> getLocks();

    @PUT(value = "service_requests/{id}/cancel")
    Observable<OrderModel> cancelServiceRequest(@Path(value = "id") String id);

    /**
     * Each map key and value must be non-null, or Retrofit throws while building the request.
     */
    @GET(value = "user/get_by_accids")
    Observable<List<ByAccidsModel>> getUsersByAccids(@QueryMap Map<String, String> params);

    @GET(value = "industries")
    Call<List<Industry>> getIndustries();

    @PUT(value = "user/update_info")
    Call<UserModelInIf> updateUserInfo(@QueryMap Map<String, String> params);

    @GET(value = "service_providers/{id}")
    Observable<ServiceProviderModel> getServiceProvider(@Path(value = "id") String id);

    /**
     * A null id leaves user_id out of the query entirely.
     */
    @GET(value = "user")
    Call<UserModelInIf> getUser(@Query("user_id") String id);

    @POST(value = "lock_events")
    Call<LocksModel> createLockEvent(@QueryMap Map<String, String> params);

    @GET(value = "app_modules")
    Call<List<AppModulesModel>> getAppModules(@Query(value = "space_id") String space_id);

    @GET(value = "lock_events")
    Call<List<OpenDoorRecordModel>> getLockEvents(@QueryMap Map<String, String> params);

    /**
     * The argument named space_id is sent under the query key location_id.
     */
    @GET(value = "announcements")
    Call<List<AnnouncementsModel>> getAnnouncements(@Query(value = "location_id") String space_id);

    @GET(value = "posts/search_list")
    Call<List<PostModel>> searchPosts(@QueryMap Map<String, String> params);

    @GET(value = "posts/{id}/search_details")
    Call<PostModel> getPostDetails(@Path(value = "id") String id);

    @GET(value = "posts/search_user")
    Call<List<PostModel>> searchUserPosts(@QueryMap Map<String, String> params);

    @DELETE(value = "posts/{id}")
    Call<PostModel.Comment> deletePost(@Path(value = "id") String id);

    @POST(value = "posts")
    Call<PostModel> createPost(@QueryMap Map<String, String> params);

    /**
     * downvotePost sends a DELETE to the downvote sub-path of this same post_votes collection.
     */
    @POST(value = "posts/{post_id}/post_votes")
    Call<PostModel.Vote> upvotePost(@Path(value = "post_id") String id);

    /**
     * Returns one OrganizationResponse object instead of a list.
     */
    @GET(value = "organizations")
    Call<OrganizationResponse> getOrganizations(@QueryMap Map<String, String> params);

    @DELETE(value = "posts/{post_id}/post_votes/downvote")
    Call<PostModel.Vote> downvotePost(@Path(value = "post_id") String id);

    @GET(value = "customer_point_ledgers")
    Call<List<Integral>> getPointLedgers(@QueryMap Map<String, String> params);

    /**
     * Reports the card-binding status for the lock given in the query.
     */
    @GET(value = "locks/confirm_add_card_status")
    Call<BindCardResponse> confirmAddCardStatus(@Query("lock_id") String lockId);

    @POST(value = "point_plans/buy")
    Call<BuyIntegralRes> buyPointPlan(@QueryMap Map<String, String> params);

    @GET(value = "organizations/{id}")
    Call<Company> getOrganization(@Path(value = "id") String id);

    /**
     * Returns payment request data for one invoice as a BeeCloudPay object.
     */
    @GET(value = "invoices/{id}/get_pay_request_info")
    Call<BeeCloudPay> getPayRequestInfo(@Path(value = "id") String invoice_id);
}
