/*
 * Data of the gateway stand-in (not part of the app): reads stubs/backend/data/resources.txt and the files
 * it names, builds the protobuf answers with the app's own protocol classes, and makes the plugin
 * packages with Debian's aapt at start (a manifest naming the plugin and its version).
 */
package gateway;

import com.google.protobuf.ByteString;
import com.solvovan.AndroidLayoutProtocol;
import com.solvovan.CommonProtocol;
import com.solvovan.DistrictDataProtocol;
import com.solvovan.ResourceProtocol;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ResourceData {
    /** Kinds of resources.txt in summary category order (config is category 1). */
    private static final List<String> KINDS = Arrays.asList("config", "palette", "url", "route", "plugin", "data");

    private final File dir;
    private final File pluginDir;
    private final List<String[]> lines = new ArrayList<>();

    ResourceData(File dir) throws IOException {
        this.dir = dir;
        pluginDir = Files.createTempDirectory("gateway-plugins").toFile();
        for (String line : Files.readAllLines(new File(dir, "resources.txt").toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                lines.add(line.trim().split("\\s+"));
            }
        }
        for (String[] item : lines) {
            if (item[0].equals("plugin")) {
                makePlugin(item[1], item[2]);
            }
        }
    }

    /**
     * Everything held, or with a client's summaries only what is newer than its version or missing there.
     * Each returned item comes with its summary, so the client can send it back next time.
     */
    ResourceProtocol.Difference difference(ResourceProtocol.SummaryCollection held, String host) {
        Map<String, Long> versions = new HashMap<>();
        if (held != null) {
            for (ResourceProtocol.Summary summary : held.getSummaryList()) {
                versions.put(summary.getCategory() + "/" + summary.getName(), summary.getVersion());
            }
        }
        ResourceProtocol.Difference.Builder difference = ResourceProtocol.Difference.newBuilder();
        Map<String, ResourceProtocol.RouteCollection.Builder> routes = new LinkedHashMap<>();
        for (String[] item : lines) {
            int category = KINDS.indexOf(item[0]) + 1;
            long version = Long.parseLong(item[2]);
            String key = category + "/" + item[1];
            if (category == 0 || (versions.containsKey(key) && versions.get(key) >= version)) {
                continue;
            }
            difference.putSummary(key, ResourceProtocol.Summary.newBuilder().setCategory(category).setName(item[1]).setVersion(version).build());
            String value = String.join(" ", Arrays.copyOfRange(item, 3, item.length)).replace("{host}", String.valueOf(host));
            switch (item[0]) {
                case "config":
                    difference.putConfig(item[1], value);
                    break;
                case "palette":
                    difference.putPalette(item[1], (int) Long.parseLong(value.substring(1), 16));
                    break;
                case "url":
                    difference.putUrl(item[1], ResourceProtocol.UrlCollection.newBuilder().addAllUrl(Arrays.asList(value.split(" "))).build());
                    break;
                case "route":
                    String[] route = item[1].split("://");
                    if (!routes.containsKey(route[0])) {
                        routes.put(route[0], ResourceProtocol.RouteCollection.newBuilder());
                    }
                    routes.get(route[0]).addRouteTable(ResourceProtocol.Route.newBuilder().setName(route[1])
                            .setType(Integer.parseInt(item[3])).setClassFullName(item[4]));
                    break;
                case "plugin":
                    String url = "http://" + host + "/plugins/" + item[1] + "-" + item[2] + ".apk";
                    difference.putPlugin(item[1], ResourceProtocol.Plugin.newBuilder().setName(item[1])
                            .setVersion((int) version).setUpdateType(Integer.parseInt(item[3]))
                            .setMajorDownloadUrl(url).setBackupDownloadUrl(url).build());
                    break;
                case "data":
                    difference.putGenericData(item[1], genericData(item));
                    break;
            }
        }
        for (Map.Entry<String, ResourceProtocol.RouteCollection.Builder> entry : routes.entrySet()) {
            difference.putRouteTable(entry.getKey(), entry.getValue().build());
        }
        return difference.build();
    }

    boolean hasPage(String pageId, String pluginName, int pluginVersion) {
        for (String[] item : lines) {
            if (item[0].equals("page") && item[1].equals(pageId) && item[3].equals(pluginName)
                    && Integer.parseInt(item[4]) <= pluginVersion) {
                return true;
            }
        }
        return false;
    }

    /** The layouts named so (all with no name) made for that plugin at or below its version. */
    CommonProtocol.GenericDataCollection layouts(String layoutName, String pluginName, int pluginVersion) {
        CommonProtocol.GenericDataCollection.Builder collection = CommonProtocol.GenericDataCollection.newBuilder();
        for (String[] item : lines) {
            if (item[0].equals("data") && item[3].endsWith(".layout") && (layoutName == null || layoutName.equals(item[1]))) {
                CommonProtocol.GenericData data = genericData(item);
                AndroidLayoutProtocol.Layout layout = layout(item[3]);
                if (layout.getPluginName().equals(String.valueOf(pluginName)) && layout.getPluginMinVersion() <= pluginVersion) {
                    collection.addGenericData(data);
                }
            }
        }
        return collection.build();
    }

    File pluginFile(String name) {
        File file = new File(pluginDir, name);
        return file.isFile() && file.getParentFile().equals(pluginDir) ? file : null;
    }

    void close() {
        for (File file : pluginDir.listFiles()) {
            file.delete();
        }
        pluginDir.delete();
    }

    private CommonProtocol.GenericData genericData(String[] item) {
        byte[] bytes = item[3].endsWith(".layout") ? layout(item[3]).toByteArray() : districts(item[3]).toByteArray();
        return CommonProtocol.GenericData.newBuilder().setName(item[1]).setVersion(Long.parseLong(item[2]))
                .setData(ByteString.copyFrom(bytes)).build();
    }

    private void makePlugin(String name, String version) throws IOException {
        File work = Files.createTempDirectory("gateway-plugin").toFile();
        File manifest = new File(work, "AndroidManifest.xml");
        // A package name needs a dot; the plugin engine names the plugin by the alias in its meta-data.
        Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"com.lannonia.plugin."
                + name + "\" android:versionCode=\"" + version + "\"><application><meta-data android:name=\"lannonia.plugin.name\""
                + " android:value=\"" + name + "\"/></application></manifest>").getBytes(StandardCharsets.UTF_8));
        try {
            Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                    "-I", "/usr/share/android-framework-res/framework-res.apk",
                    "-F", new File(pluginDir, name + "-" + version + ".apk").getPath()).inheritIO().start();
            if (aapt.waitFor() != 0) {
                throw new IOException("aapt failed for plugin " + name);
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            manifest.delete();
            work.delete();
        }
    }

    /**
     * A .layout file: an optional "plugin NAME MIN_VERSION" line, then views, children indented by two
     * spaces. A top line is "NAME CLASS [ID] ATTR=VALUE...", a child line "CLASS [ID] ATTR=VALUE...". An
     * attribute named like an AttributeType constant is typed (integer, boolean or string by its value);
     * any other is left unresolved. The first top view is the default view.
     */
    private AndroidLayoutProtocol.Layout layout(String file) {
        List<String> text = read(file);
        AndroidLayoutProtocol.Layout.Builder layout = AndroidLayoutProtocol.Layout.newBuilder();
        int[] next = {0};
        while (next[0] < text.size()) {
            String[] words = text.get(next[0]).trim().split("\\s+");
            if (words[0].equals("plugin")) {
                layout.setPluginName(words[1]).setPluginMinVersion(Integer.parseInt(words[2]));
                next[0]++;
                continue;
            }
            if (layout.getDefaultView().isEmpty()) {
                layout.setDefaultView(words[0]);
            }
            layout.putView(words[0], view(text, next, 1));
        }
        return layout.build();
    }

    private AndroidLayoutProtocol.View view(List<String> text, int[] next, int skip) {
        String line = text.get(next[0]++);
        int depth = line.length() - line.trim().length();
        String[] words = line.trim().split("\\s+");
        AndroidLayoutProtocol.View.Builder view = AndroidLayoutProtocol.View.newBuilder().setClassName(words[skip]);
        for (int i = skip + 1; i < words.length; i++) {
            int eq = words[i].indexOf('=');
            if (eq < 0) {
                view.setId(words[i]);
                continue;
            }
            String name = words[i].substring(0, eq);
            String value = words[i].substring(eq + 1);
            AndroidLayoutProtocol.AttributeType type = attributeType(name);
            if (type == null) {
                view.addUnresolvedAttribute(AndroidLayoutProtocol.UnresolvedAttribute.newBuilder().setAttr(name).setValue(value).build());
            } else if (value.matches("-?\\d+")) {
                view.addIntAttribute(AndroidLayoutProtocol.IntegerAttribute.newBuilder().setType(type.getNumber()).setValue(Integer.parseInt(value)));
            } else if (value.equals("true") || value.equals("false")) {
                view.addBoolAttribute(AndroidLayoutProtocol.BooleanAttribute.newBuilder().setType(type.getNumber()).setValue(Boolean.parseBoolean(value)));
            } else {
                view.addAttribute(AndroidLayoutProtocol.StringAttribute.newBuilder().setType(type.getNumber()).setValue(value));
            }
        }
        while (next[0] < text.size()) {
            String child = text.get(next[0]);
            if (child.length() - child.trim().length() <= depth) {
                break;
            }
            view.addChild(view(text, next, 0));
        }
        return view.build();
    }

    private static AndroidLayoutProtocol.AttributeType attributeType(String name) {
        try {
            return AndroidLayoutProtocol.AttributeType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A .districts file: "ID PARENT_ID TYPE NAME" lines, TYPE 1 province, 2 city, 3 region. */
    private DistrictDataProtocol.DistrictCategory districts(String file) {
        Map<Integer, DistrictDataProtocol.District.Builder> all = new LinkedHashMap<>();
        for (String line : read(file)) {
            String[] words = line.trim().split("\\s+");
            int id = Integer.parseInt(words[0]);
            int parent = Integer.parseInt(words[1]);
            all.put(id, DistrictDataProtocol.District.newBuilder().setId(id).setParentId(parent)
                    .setDistrictType(DistrictDataProtocol.DistrictType.forNumber(Integer.parseInt(words[2]))).setName(words[3]));
            if (all.containsKey(parent)) {
                all.get(parent).addChildId(id);
            }
        }
        DistrictDataProtocol.DistrictCategory.Builder category = DistrictDataProtocol.DistrictCategory.newBuilder();
        for (DistrictDataProtocol.District.Builder builder : all.values()) {
            DistrictDataProtocol.District district = builder.build();
            switch (district.getDistrictType()) {
                case PROVINCE:
                    category.addAllProvinceId(district.getId()).putProvince(district.getId(), district);
                    break;
                case CITY:
                    category.putCity(district.getId(), district);
                    break;
                case REGION:
                    category.addAllRegionId(district.getId()).putRegion(district.getId(), district);
                    break;
            }
        }
        return category.build();
    }

    private List<String> read(String file) {
        try {
            List<String> text = new ArrayList<>();
            for (String line : Files.readAllLines(new File(dir, file).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                    text.add(line);
                }
            }
            return text;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
