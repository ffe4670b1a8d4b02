// Stand-in for ML Kit's TextRecognizer. It hands the work on to Tesseract (Debian: tesseract-ocr and
// its language data): the bitmap is written as PNG, `tesseract IMG - -l LANG tsv` reads it, and the
// words of its TSV become Text blocks, lines and elements with their boxes.
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TextRecognizer {
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "tesseract");
        thread.setDaemon(true);
        return thread;
    });

    private final String language;

    TextRecognizer(String language) {
        this.language = language;
    }

    public Task<Text> process(InputImage image) {
        File png;
        try {
            png = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                image.getBitmapInternal().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.call(WORKER, () -> {
            try {
                Text text = parse(tesseract(png, "3"));
                // Where page layout analysis finds no block (as with a single line of Hangul), the
                // picture is read again as one uniform block of text.
                return text.getTextBlocks().isEmpty() ? parse(tesseract(png, "6")) : text;
            } finally {
                png.delete();
            }
        });
    }

    /** Each process() call runs tesseract on its own, so there is nothing held to release. */
    public void close() {
    }

    private String tesseract(File png, String psm) throws IOException, InterruptedException {
        Process process = new ProcessBuilder("tesseract", png.getPath(), "-", "-l", language, "--psm", psm, "tsv")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            stdout.transferTo(out);
        }
        if (process.waitFor() != 0) throw new IOException("tesseract -l " + language + " failed");
        return out.toString(StandardCharsets.UTF_8);
    }

    /** TSV columns: level page block par line word left top width height conf text; level 5 is a word. */
    private static Text parse(String tsv) {
        Map<String, List<Text.Element>> lines = new LinkedHashMap<>();
        for (String row : tsv.split("\n")) {
            String[] c = row.split("\t", -1);
            if (c.length < 12 || !c[0].equals("5") || c[11].trim().isEmpty()) continue;
            int left = Integer.parseInt(c[6]), top = Integer.parseInt(c[7]);
            Rect box = new Rect(left, top, left + Integer.parseInt(c[8]), top + Integer.parseInt(c[9]));
            lines.computeIfAbsent(c[2] + " " + c[3] + " " + c[4], k -> new ArrayList<>())
                    .add(new Text.Element(c[11].trim(), box));
        }
        Map<String, List<Text.Line>> blocks = new LinkedHashMap<>();
        for (Map.Entry<String, List<Text.Element>> line : lines.entrySet()) {
            blocks.computeIfAbsent(line.getKey().split(" ")[0], k -> new ArrayList<>()).add(new Text.Line(line.getValue()));
        }
        List<Text.TextBlock> result = new ArrayList<>();
        for (List<Text.Line> block : blocks.values()) result.add(new Text.TextBlock(block));
        return new Text(result);
    }
}
