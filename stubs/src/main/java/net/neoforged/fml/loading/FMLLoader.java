// Stand-in for NeoForge's mod loader.
package net.neoforged.fml.loading;

import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.*;

public final class FMLLoader {
    private static Dist dist;
    public static Dist getDist() { return dist; }
    public static IEventBus load(Dist side, Predicate<String> enabled) throws Exception {
        dist = side;
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        BuiltInRegistries.BLOCK.clear();
        BuiltInRegistries.BLOCK_ENTITY_TYPE.clear();
        Component.LANGUAGE.clear();
        Set<String> ids = new LinkedHashSet<>(), entryPoints = new LinkedHashSet<>();
        for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
            // Ids come from a pattern, so a modId not directly after its [[mods]] header is
            // missed; NeoForge parses the TOML fully.
            Matcher id = Pattern.compile("\\[\\[mods]]\\s+modId\\s*=\\s*\"(.+?)\"").matcher(MixinService.read(toml.openStream()));
            while (id.find()) if (enabled.test(id.group(1))) ids.add(id.group(1));
            URI uri = toml.toURI();
            try {
                if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
            } catch (FileSystemAlreadyExistsException open) {}
            try (Stream<Path> files = Files.walk(Path.of(uri).getParent().getParent())) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    ClassNode node = new ClassNode();
                    new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                    for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                        if (a.desc.equals("Lnet/neoforged/fml/common/Mod;") && ids.contains(a.values.get(1))) entryPoints.add(node.name.replace('/', '.'));
                    }
                }
            }
        }
        ModList.current = new ModList(ids);
        IEventBus bus = BusBuilder.builder().build();
        // Only a constructor taking just the bus is used; NeoForge also accepts constructors
        // taking the mod container or the side.
        for (String name : entryPoints) Class.forName(name).getConstructor(IEventBus.class).newInstance(bus);
        bus.post(new RegisterEvent(BuiltInRegistries.BLOCK));
        bus.post(new RegisterEvent(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        for (String mod : side == Dist.CLIENT ? ids : Set.<String>of()) {
            URL lang = ClassLoader.getSystemResource("assets/" + mod + "/lang/en_us.json");
            Matcher entry = Pattern.compile("\"(.+?)\"\\s*:\\s*\"(.*?)\"").matcher(lang == null ? "" : MixinService.read(lang.openStream()));
            while (entry.find()) Component.LANGUAGE.put(entry.group(1), entry.group(2));
        }
        return bus;
    }
}
