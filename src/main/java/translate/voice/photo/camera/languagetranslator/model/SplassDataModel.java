/*
 * Gson target for the splash response. It holds a result code and message, several numeric flags,
 * texts for a screen, two values kept as strings, and a list of model entries. Every mapped field
 * is a wrapper or reference type, so any key missing from the JSON reads back as null, not 0 or
 * empty. Callers must check for null before unboxing or iterating.
 */
package translate.voice.photo.camera.languagetranslator.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class SplassDataModel {

    /**
     * res_code and res_message have the same form as in DictionaryModel and TranslateModel.
     */
    @SerializedName("res_code")
    @Expose
    private Integer resCode;
    @SerializedName("res_message")
    @Expose
    private String resMessage;
    /**
     * The Integer flags below keep whatever number the server sends; nothing here limits them to 0
     * or 1.
     */
    @SerializedName("is_gol")
    @Expose
    private Integer is_gol;
    @SerializedName("is_show_inapp_after_splash")
    @Expose
    private Integer is_show_inapp_after_splash;
    @SerializedName("prm_screen_title")
    @Expose
    private String prm_screen_title;
    @SerializedName("prm_screen_btn")
    @Expose
    private String prm_screen_btn;
    @SerializedName("purchase_app_dialog")
    @Expose
    private Integer purchase_app_dialog;
    /**
     * pro_week and trial_period_day stay as text, so any numeric use needs parsing by the caller,
     * which must handle null and non-numeric values.
     */
    @SerializedName("pro_week")
    @Expose
    private String pro_week;
    @SerializedName("trial_period_day")
    @Expose
    private String trial_period_day;
    @SerializedName("prm_screen_img_type")
    @Expose
    private Integer prm_screen_img_type;
    /**
     * Null when models_data is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("models_data")
    @Expose
    private List<ModelsDatum> modelsData;


    public String getTrial_period_day() {
        return trial_period_day;
    }

    public void setTrial_period_day(String trial_period_day) {
        this.trial_period_day = trial_period_day;
    }

    public String getPro_week() {
        return pro_week;
    }

    public void setPro_week(String pro_week) {
        this.pro_week = pro_week;
    }

    public Integer getPurchase_app_dialog() {
        return purchase_app_dialog;
    }

    public void setPurchase_app_dialog(Integer purchase_app_dialog) {
        this.purchase_app_dialog = purchase_app_dialog;
    }

    public String getPrm_screen_title() {
        return prm_screen_title;
    }

    public void setPrm_screen_title(String prm_screen_title) {
        this.prm_screen_title = prm_screen_title;
    }

    public String getPrm_screen_btn() {
        return prm_screen_btn;
    }

    public void setPrm_screen_btn(String prm_screen_btn) {
        this.prm_screen_btn = prm_screen_btn;
    }

    public Integer getIs_show_inapp_after_splash() {
        return is_show_inapp_after_splash;
    }

    public void setIs_show_inapp_after_splash(Integer is_show_inapp_after_splash) {
        this.is_show_inapp_after_splash = is_show_inapp_after_splash;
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

    public Integer getIs_gol() {
        return is_gol;
    }

    public void setIs_gol(Integer is_gol) {
        this.is_gol = is_gol;
    }


    public List<ModelsDatum> getModelsData() {
        return modelsData;
    }

    public void setModelsData(List<ModelsDatum> modelsData) {
        this.modelsData = modelsData;
    }

    public Integer getPrm_screen_img_type() {
        return prm_screen_img_type;
    }

    public void setPrm_screen_img_type(Integer prm_screen_img_type) {
        this.prm_screen_img_type = prm_screen_img_type;
    }

    /**
     * One entry of models_data: an id, image text, a description, an is_prem number and a name,
     * plus a local selection flag.
     */
    @Keep
    public class ModelsDatum {

        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("img")
        @Expose
        private String img;
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * An Integer like the outer flags, so it is null when the key is absent.
         */
        @SerializedName("is_prem")
        @Expose
        private Integer isPrem;
        @SerializedName("name")
        @Expose
        private String name;

        private boolean isSelected = false;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Integer getIsPrem() {
            return isPrem;
        }

        public void setIsPrem(Integer isPrem) {
            this.isPrem = isPrem;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
