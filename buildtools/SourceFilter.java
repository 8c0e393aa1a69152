// Build step: copies src/main/java to the source root that both kotlinc and javac compile, leaving out the files
// named in out-of-build.txt (first-commit files that don't compile yet, or second copies of one class).
// Run by exec-maven-plugin in generate-sources as:  java buildtools/SourceFilter.java FROM TO LIST
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class SourceFilter {
    public static void main(String[] args) throws IOException {
        Path from = Paths.get(args[0]), to = Paths.get(args[1]);
        Set<String> out = Files.readAllLines(Paths.get(args[2])).stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toSet());
        if (Files.exists(to))
            try (Stream<Path> s = Files.walk(to)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
        int copied = 0;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = from.relativize(p).toString().replace('\\', '/');
                if (out.contains(rel)) continue;
                Path t = to.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
                copied++;
            }
        }
        System.out.printf("[SourceFilter] %d files in the build, %d listed out in %s%n", copied, out.size(), args[2]);
    }
}
