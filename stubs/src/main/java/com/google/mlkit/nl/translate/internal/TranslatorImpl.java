// Stand-in for ML Kit's on-device translator (TranslatorImpl). It hands the work on to Apertium
// (Debian: apertium, apertium-eng-spa): a pair's model "downloads" when `apertium -l` lists the pair,
// and text is translated by `apertium -u SRC-TGT`. The same language on both sides gives the text
// itself; any other pair fails with code 13, as a missing model does.
package com.google.mlkit.nl.translate.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TranslatorImpl implements Translator {
    static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "apertium");
        thread.setDaemon(true);
        return thread;
    });
    private static String installedPairs;

    private final String source;
    private final String target;

    public TranslatorImpl(TranslatorOptions options) {
        this.source = options.source;
        this.target = options.target;
    }

    private String pair() {
        return new Locale(source).getISO3Language() + "-" + new Locale(target).getISO3Language();
    }

    private static String run(String input, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            stdout.transferTo(out);
        }
        if (process.waitFor() != 0) throw new IOException(String.join(" ", command) + " failed");
        return out.toString(StandardCharsets.UTF_8);
    }

    private void checkModel() throws Exception {
        if (source.equals(target)) return;
        synchronized (TranslatorImpl.class) {
            if (installedPairs == null) installedPairs = run("", "apertium", "-l");
        }
        for (String line : installedPairs.split("\n")) {
            if (line.trim().equals(pair())) return;
        }
        throw new MlKitException("No translation model for " + source + " -> " + target, 13);
    }

    /**
     * The conditions are ignored here, while ML Kit waits until they hold, such as Wi-Fi being on,
     * before it downloads.
     */
    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.call(WORKER, () -> {
            checkModel();
            return null;
        });
    }

    public Task<String> translate(String text) {
        return Tasks.call(WORKER, () -> {
            checkModel();
            if (source.equals(target)) return text;
            return run(text, "apertium", "-u", pair()).trim();
        });
    }

    /**
     * Releases nothing here, while ML Kit's close() frees the translator's model resources.
     */
    public void close() {
    }
}
