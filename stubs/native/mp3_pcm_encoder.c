/*
 * Stand-in for the app's native MP3 encoder library (libmp3_pcm_encoder.so, not in the sources), built from
 * Debian's libmp3lame: the six native methods of com.ab.main.ui.utils.audio.LibAudioLameEncoder.
 * Input is 16-bit little-endian PCM (the host's order on x86 and Arm), channels interleaved; output CBR MP3.
 * Callers pass the bit rate in kbps or in bit/s (a source's probed rate): values of 1000 and up are taken as
 * bit/s, 0 or less as 128 kbps. nativeEncodePcmFile gives 0 on success, a negative code otherwise; a stream
 * handle of 0 means the open failed.
 */
#include <jni.h>
#include <lame/lame.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PCM_CHUNK 8192 /* samples per channel read at once */

typedef struct {
    lame_global_flags *lame;
    FILE *out;
    int channels;
    unsigned char pending[4]; /* bytes of an incomplete sample frame left from the last write */
    int pendingLen;
} Stream;

static lame_global_flags *openLame(int sampleRate, int channels, int bitrate) {
    static const int mp3Rates[] = {8000, 11025, 12000, 16000, 22050, 24000, 32000, 44100, 48000};
    lame_global_flags *lame;
    size_t i;
    if (sampleRate <= 0 || channels < 1 || channels > 2 || (lame = lame_init()) == NULL) return NULL;
    lame_set_in_samplerate(lame, sampleRate);
    for (i = 0; i < sizeof mp3Rates / sizeof mp3Rates[0]; i++) {
        if (mp3Rates[i] == sampleRate) lame_set_out_samplerate(lame, sampleRate); /* keep the rate asked for */
    }
    lame_set_num_channels(lame, channels);
    lame_set_mode(lame, channels == 1 ? MONO : JOINT_STEREO);
    lame_set_brate(lame, bitrate >= 1000 ? bitrate / 1000 : bitrate > 0 ? bitrate : 128);
    if (lame_init_params(lame) < 0) {
        lame_close(lame);
        return NULL;
    }
    return lame;
}

/* Encodes frames whole sample frames of pcm and writes the MP3 bytes; 0 on success. */
static int encode(lame_global_flags *lame, FILE *out, int channels, const short *pcm, int frames) {
    int size = frames * 5 / 4 + 7200, n;
    unsigned char *mp3 = malloc(size);
    if (mp3 == NULL) return -1;
    n = channels == 2 ? lame_encode_buffer_interleaved(lame, (short *) pcm, frames, mp3, size)
                      : lame_encode_buffer(lame, pcm, pcm, frames, mp3, size);
    if (n > 0 && fwrite(mp3, 1, n, out) != (size_t) n) n = -1;
    free(mp3);
    return n < 0 ? -1 : 0;
}

/* Flushes the encoder and writes the Info tag at the file's start (it reads the file back: opened w+b); 0 on success. */
static int finish(lame_global_flags *lame, FILE *out) {
    unsigned char mp3[7200];
    int n = lame_encode_flush(lame, mp3, sizeof mp3);
    if (n < 0 || (n > 0 && fwrite(mp3, 1, n, out) != (size_t) n)) return -1;
    lame_mp3_tags_fid(lame, out);
    return fflush(out) == 0 && !ferror(out) ? 0 : -1;
}

JNIEXPORT jboolean JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeIsAvailable(JNIEnv *env, jobject self) {
    lame_global_flags *lame = openLame(44100, 2, 128);
    if (lame == NULL) return JNI_FALSE;
    lame_close(lame);
    return JNI_TRUE;
}

JNIEXPORT jint JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeEncodePcmFile(JNIEnv *env, jobject self, jstring pcmPath,
        jstring mp3Path, jint sampleRate, jint channels, jint bitrate) {
    const char *inName, *outName;
    FILE *in, *out;
    lame_global_flags *lame;
    short *pcm;
    size_t got;
    int code = 0;
    if (pcmPath == NULL || mp3Path == NULL) return -1;
    if ((lame = openLame(sampleRate, channels, bitrate)) == NULL) return -2;
    inName = (*env)->GetStringUTFChars(env, pcmPath, NULL);
    outName = (*env)->GetStringUTFChars(env, mp3Path, NULL);
    in = fopen(inName, "rb");
    out = in != NULL ? fopen(outName, "w+b") : NULL;
    pcm = malloc(PCM_CHUNK * channels * sizeof(short));
    if (in == NULL || out == NULL || pcm == NULL) {
        code = in == NULL ? -3 : -4;
    } else {
        while (code == 0 && (got = fread(pcm, sizeof(short) * channels, PCM_CHUNK, in)) > 0) {
            code = encode(lame, out, channels, pcm, (int) got) == 0 ? 0 : -5;
        }
        if (code == 0 && (ferror(in) || finish(lame, out) != 0)) code = -6;
    }
    free(pcm);
    if (in != NULL) fclose(in);
    if (out != NULL && fclose(out) != 0 && code == 0) code = -6;
    lame_close(lame);
    (*env)->ReleaseStringUTFChars(env, pcmPath, inName);
    (*env)->ReleaseStringUTFChars(env, mp3Path, outName);
    return code;
}

JNIEXPORT jlong JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeOpenStreamEncoder(JNIEnv *env, jobject self,
        jstring mp3Path, jint sampleRate, jint channels, jint bitrate) {
    const char *name;
    Stream *s;
    if (mp3Path == NULL || (s = calloc(1, sizeof(Stream))) == NULL) return 0;
    s->channels = channels;
    s->lame = openLame(sampleRate, channels, bitrate);
    name = (*env)->GetStringUTFChars(env, mp3Path, NULL);
    s->out = s->lame != NULL ? fopen(name, "w+b") : NULL;
    (*env)->ReleaseStringUTFChars(env, mp3Path, name);
    if (s->out == NULL) {
        if (s->lame != NULL) lame_close(s->lame);
        free(s);
        return 0;
    }
    return (jlong) (intptr_t) s;
}

JNIEXPORT jboolean JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeWriteStreamPcm(JNIEnv *env, jobject self, jlong handle,
        jbyteArray pcm, jint offset, jint length) {
    Stream *s = (Stream *) (intptr_t) handle;
    int frameBytes, total, frames, rest, ok;
    unsigned char *buf;
    if (s == NULL || pcm == NULL || offset < 0 || length < 0
            || offset + length > (*env)->GetArrayLength(env, pcm)) return JNI_FALSE;
    frameBytes = 2 * s->channels;
    total = s->pendingLen + length;
    if ((buf = malloc(total + 1)) == NULL) return JNI_FALSE;
    memcpy(buf, s->pending, s->pendingLen);
    (*env)->GetByteArrayRegion(env, pcm, offset, length, (jbyte *) buf + s->pendingLen);
    frames = total / frameBytes;
    rest = total - frames * frameBytes;
    ok = frames == 0 || encode(s->lame, s->out, s->channels, (const short *) buf, frames) == 0;
    memcpy(s->pending, buf + frames * frameBytes, rest);
    s->pendingLen = rest;
    free(buf);
    return ok ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT jboolean JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeFinishStreamEncoder(JNIEnv *env, jobject self,
        jlong handle) {
    Stream *s = (Stream *) (intptr_t) handle;
    return s != NULL && finish(s->lame, s->out) == 0 ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_ab_main_ui_utils_audio_LibAudioLameEncoder_nativeCloseStreamEncoder(JNIEnv *env, jobject self,
        jlong handle) {
    Stream *s = (Stream *) (intptr_t) handle;
    if (s == NULL) return;
    fclose(s->out);
    lame_close(s->lame);
    free(s);
}
