/*
 * Captures ArrayList<SplassDataModel.ModelsDatum> as a Gson TypeToken, so JSON lists deserialize
 * into typed elements.
 */
package translate.voice.photo.camera.languagetranslator.tools;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import translate.voice.photo.camera.languagetranslator.model.SplassDataModel;

class ModelListType extends TypeToken<ArrayList<SplassDataModel.ModelsDatum>> {
}
