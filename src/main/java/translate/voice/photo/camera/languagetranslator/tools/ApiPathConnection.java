/*
 * Declares three form-encoded POST endpoints that Retrofit turns into a working implementation,
 * with each parameter sent as the form field named in its @Field annotation. All three send
 * ver_name, is_premium, app_session, current_lang and output_lang first, and each path is resolved
 * against the Retrofit base URL.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import okhttp3.ResponseBody;

import retrofit2.Call;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.POST;

import translate.voice.photo.camera.languagetranslator.model.DictionaryModel;
import translate.voice.photo.camera.languagetranslator.model.TranslateModel;

public interface ApiPathConnection {
    /**
     * Returns the raw ResponseBody, so no converter runs and the caller parses the reply itself;
     * it adds install_campaign and model_id to the shared fields.
     */
    @FormUrlEncoded
    @POST("app/spldata")
    Call<ResponseBody> splassCall(
            @Field("ver_name") String ver_name,
            @Field("is_premium") int is_premium,
            @Field("app_session") int app_session,
            @Field("current_lang") String current_lang,
            @Field("output_lang") String output_lang,
            @Field("install_campaign") String install_campaign,
            @Field("model_id") int model_id


    );

    /**
     * The reply is converted into TranslateModel by the converter registered on the Retrofit
     * instance; input_word carries the text, and model_id is sent as well.
     */
    @FormUrlEncoded
    @POST("app/translatetext")
    Call<TranslateModel> translateTextCall(
            @Field("ver_name") String ver_name,
            @Field("is_premium") int is_premium,
            @Field("app_session") int app_session,
            @Field("current_lang") String current_lang,
            @Field("output_lang") String output_lang,
            @Field("input_word") String input_word,
            @Field("model_id") int model_id


    );

    /**
     * Takes the same fields as translateTextCall except model_id, and the reply is converted into
     * DictionaryModel.
     */
    @FormUrlEncoded
    @POST("app/dictnory")
    Call<DictionaryModel> dictionaryCall(
            @Field("ver_name") String ver_name,
            @Field("is_premium") int is_premium,
            @Field("app_session") int app_session,
            @Field("current_lang") String current_lang,
            @Field("output_lang") String output_lang,
            @Field("input_word") String input_word


    );
}
