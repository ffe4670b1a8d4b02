/*
 * Gson target for a response with info_text, res_code and res_message. res_code is an Integer, so
 * an absent key leaves null and callers must check before unboxing. @Expose matters only to a Gson
 * instance built to exclude unexposed fields.
 */
package translate.voice.photo.camera.languagetranslator.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DictionaryModel {

    @SerializedName("info_text")
    @Expose
    private String infoText;
    @SerializedName("res_code")
    @Expose
    private Integer resCode;
    @SerializedName("res_message")
    @Expose
    private String resMessage;


    public String getInfoText() {
        return infoText;
    }

    public void setInfoText(String infoText) {
        this.infoText = infoText;
    }

    public Integer getResCode() {
        return resCode;
    }

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }

    public String getResMessage() {
        return resMessage;
    }

    public void setResMessage(String resMessage) {
        this.resMessage = resMessage;
    }

}
