// Single-file Java program (JDK source launcher), run by Maven (antrun <exec>) before the compilers:
// copies --src into --out, leaving out each file that --list names. The list is plain text, one file a line:
// its path under the project root, then its reason; blank lines and lines starting with '#' are skipped.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
    public static void main(String[] args) throws IOException {
        Map<String, String> opt = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) opt.put(args[i].replaceFirst("^--", ""), args[i + 1]);
        Path root = Paths.get(opt.get("root")), src = Paths.get(opt.get("src")), out = Paths.get(opt.get("out"));
        Set<Path> excluded = new HashSet<>();
        for (String line : Files.readAllLines(Paths.get(opt.get("list")))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            Path p = root.resolve(line.split("\\s+", 2)[0]).normalize();
            if (!Files.exists(p)) throw new IllegalStateException("listed file does not exist: " + line);
            excluded.add(p);
        }
        if (Files.exists(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
            }
        int copied = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                if (excluded.contains(p.normalize())) continue;
                Path target = out.resolve(src.relativize(p));
                Files.createDirectories(target.getParent());
                Files.copy(p, target);
                copied++;
            }
        }
        System.out.println("Sources: " + copied + " files built, " + excluded.size() + " kept out (" + opt.get("list") + ")");
    }
}
