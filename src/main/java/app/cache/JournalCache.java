package app.cache;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A size-bounded file cache with an append-only journal: entries are kept in access order,
 * trim() evicts the least recently used until the size fits, and rebuild() rewrites the journal
 * once it holds too many redundant operations. writer is null once the cache is closed.
 */
public class JournalCache {
    private static final int REDUNDANT_OP_COMPACT_THRESHOLD = 2000;

    public final File directory;
    public final long maxSize;
    public final LinkedHashMap<String, Long> entries = new LinkedHashMap<>(0, 0.75f, true);
    public Writer writer;
    public int operationCount;
    public long size;

    public JournalCache(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        writer = openJournal(new File(directory, "journal"), true);
    }

    private static Writer openJournal(File file, boolean append) throws IOException {
        return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, append), StandardCharsets.US_ASCII));
    }

    /** Records a stored entry of the given length. */
    public synchronized void put(String key, long length) throws IOException {
        Long old = entries.put(key, length);
        size += length - (old != null ? old : 0);
        writer.write("CLEAN " + key + " " + length + "\n");
        writer.flush();
        operationCount++;
    }

    /** Evicts the least recently used entries until the size fits. */
    public synchronized void trim() throws IOException {
        Iterator<Map.Entry<String, Long>> it = entries.entrySet().iterator();
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            File file = new File(directory, eldest.getKey());
            if (file.exists() && !file.delete()) {
                throw new IOException("failed to delete " + file);
            }
            size -= eldest.getValue();
            it.remove();
            writer.write("REMOVE " + eldest.getKey() + "\n");
            operationCount++;
        }
        writer.flush();
    }

    /** True once the journal holds enough redundant operations to be worth rewriting. */
    public boolean needsRebuild() {
        return operationCount >= REDUNDANT_OP_COMPACT_THRESHOLD && operationCount >= entries.size();
    }

    /** Rewrites the journal with only the current entries. */
    public synchronized void rebuild() throws IOException {
        if (writer != null) {
            writer.close();
        }
        File tmp = new File(directory, "journal.tmp");
        Writer out = openJournal(tmp, false);
        try {
            for (Map.Entry<String, Long> entry : entries.entrySet()) {
                out.write("CLEAN " + entry.getKey() + " " + entry.getValue() + "\n");
            }
        } finally {
            out.close();
        }
        File journal = new File(directory, "journal");
        if (!tmp.renameTo(journal)) {
            throw new IOException("failed to rename " + tmp);
        }
        writer = openJournal(journal, true);
    }
}
