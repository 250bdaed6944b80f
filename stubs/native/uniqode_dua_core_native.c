/*
 * Stand-in for the native decoder uniqode-dua-core-native (not available), behind
 * com.velveren.uniqode.library.duapp.Adapter. It reads no real code: ApiInit keeps the paths,
 * ApiStart begins a session, ApiEvaluateColoured takes a frame whose bytes begin with the record
 * header "A<#>" as carrying the record up to its first zero byte, ends the session and keeps the
 * record as output, and leaves any other frame evaluating. GetCellTip does nothing.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static char *app_folder;
static char *decoder_path;
static char *output;
static int evaluating;

static char *copy_string(JNIEnv *env, jstring value) {
    const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
    char *copy = strdup(chars);
    (*env)->ReleaseStringUTFChars(env, value, chars);
    return copy;
}

JNIEXPORT void JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_ApiInit(
        JNIEnv *env, jobject self, jstring folder, jstring decoder) {
    free(app_folder);
    free(decoder_path);
    app_folder = copy_string(env, folder);
    decoder_path = copy_string(env, decoder);
}

JNIEXPORT void JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_ApiStart(JNIEnv *env, jobject self) {
    free(output);
    output = NULL;
    evaluating = 1;
}

JNIEXPORT void JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_ApiEvaluateColoured(
        JNIEnv *env, jobject self, jbyteArray pixels, jint width, jint height) {
    jsize length = (*env)->GetArrayLength(env, pixels);
    if (!evaluating || length < 4) {
        return;
    }
    jbyte *bytes = (*env)->GetByteArrayElements(env, pixels, NULL);
    if (memcmp(bytes, "A<#>", 4) == 0) {
        jsize end = 0;
        while (end < length && bytes[end] != 0) {
            end++;
        }
        free(output);
        output = malloc(end + 1);
        memcpy(output, bytes, end);
        output[end] = 0;
        evaluating = 0;
    }
    (*env)->ReleaseByteArrayElements(env, pixels, bytes, JNI_ABORT);
}

JNIEXPORT jboolean JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_ApiIsEvaluating(JNIEnv *env, jobject self) {
    return evaluating ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jstring JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_ApiOutput(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, output ? output : "");
}

JNIEXPORT jboolean JNICALL Java_com_velveren_uniqode_library_duapp_Adapter_GetCellTip(JNIEnv *env, jobject self) {
    return JNI_FALSE;
}
