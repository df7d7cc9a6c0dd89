// Stand-in for Minecraft's translation table (net.minecraft.locale.Language): every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public final class Language {
    private static final Pattern LANG_FILE = Pattern.compile("assets/[^/]+/lang/en_us\\.json");
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = load();
        return instance;
    }

    public String getOrDefault(String key) { return table.getOrDefault(key, key); }

    private static Language load() {
        Language language = new Language();
        ClassLoader loader = Language.class.getClassLoader();
        try {
            Set<String> names = new TreeSet<>();
            for (URL assets : Collections.list(loader.getResources("assets/"))) names.addAll(langFiles(assets));
            for (String name : names) {
                for (URL url : Collections.list(loader.getResources(name))) language.read(url);
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Could not load the language files", e);
        }
        return language;
    }

    private static List<String> langFiles(URL assets) throws IOException, URISyntaxException {
        Stream<String> names;
        if (assets.getProtocol().equals("jar")) {
            names = ((JarURLConnection) assets.openConnection()).getJarFile().stream().map(ZipEntry::getName);
        } else {
            Path root = Path.of(assets.toURI()).getParent();
            try (Stream<Path> files = Files.walk(root.resolve("assets"), 3)) {
                names = files.map(p -> root.relativize(p).toString().replace('\\', '/')).toList().stream();
            }
        }
        return names.filter(n -> LANG_FILE.matcher(n).matches()).toList();
    }

    private void read(URL url) throws IOException {
        try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(in).getAsJsonObject().entrySet()) {
                // Keys repeated across files keep the first value read, in sorted file-name order;
                // the game's client loader lets a later entry replace an earlier one.
                table.putIfAbsent(e.getKey(), e.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            throw new UncheckedIOException(new IOException("Bad language file " + url, e));
        }
    }
}
