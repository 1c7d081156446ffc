/*
 * Builds the program's single SmallRyeConfig and binds each config root to it by reflection.
 * readConfig publishes the config, copies every property name into a sorted set, and gives both to
 * a Reader. Reader.root turns a root class into a key prefix. group then walks the root's fields,
 * value decides for each field whether it is a nested group, a map or a converted value, and map
 * finds map keys among the collected names. The filled roots land in the public static fields,
 * which steps read afterwards.
 */
package io.quarkus.runtime.generated;

import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.micrometer.runtime.config.MicrometerConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpClientConfig;
import io.quarkus.micrometer.runtime.config.runtime.HttpServerConfig;
import io.quarkus.micrometer.runtime.config.runtime.PrometheusRuntimeConfig;
import io.quarkus.micrometer.runtime.config.runtime.VertxConfig;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.quarkus.runtime.BannerRuntimeConfig;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.annotations.ConfigGroup;
import io.quarkus.runtime.annotations.ConfigItem;
import io.quarkus.runtime.annotations.ConfigRoot;
import io.quarkus.runtime.annotations.ConvertWith;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.HyphenateEnumConverter;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.undertow.runtime.ServletRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.smallrye.config.Converters;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;
import java.util.Set;
import java.util.TreeSet;

import org.eclipse.microprofile.config.ConfigProvider;
import org.eclipse.microprofile.config.spi.ConfigProviderResolver;
import org.eclipse.microprofile.config.spi.Converter;

/**
 * The program's config roots, one public static field per root, named as the steps read them.
 * readConfig() must run before any step: it builds the one SmallRyeConfig of the program
 * (application.properties, environment, system properties, Quarkus' converters), makes it the
 * config that ConfigProvider hands out, and fills each root from it by the root's @ConfigRoot and
 * @ConfigItem annotations.
 */
public class Config {

    /**
     * Every root field is null until readConfig runs, and each call to readConfig replaces all of
     * them.
     */
    public static BannerRuntimeConfig BannerRuntimeConfig;
    public static DataSourcesBuildTimeConfig DataSourcesBuildTimeConfig;
    public static DataSourcesJdbcBuildTimeConfig DataSourcesJdbcBuildTimeConfig;
    public static DataSourcesJdbcRuntimeConfig DataSourcesJdbcRuntimeConfig;
    public static DataSourcesRuntimeConfig DataSourcesRuntimeConfig;
    public static HttpBuildTimeConfig HttpBuildTimeConfig;
    public static HttpClientConfig HttpClientConfig;
    public static HttpConfiguration HttpConfiguration_2;
    public static HttpServerConfig HttpServerConfig;
    public static LiveReloadConfig LiveReloadConfig_2;
    public static LogBuildTimeConfig LogBuildTimeConfig;
    public static LogConfig LogConfig_2;
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig;
    public static MicrometerConfig MicrometerConfig;
    public static PrometheusRuntimeConfig PrometheusRuntimeConfig;
    public static ServletRuntimeConfig ServletRuntimeConfig_2;
    public static ShutdownConfig ShutdownConfig;
    public static ThreadPoolConfig ThreadPoolConfig;
    public static TransactionManagerConfiguration TransactionManagerConfiguration;
    public static VertxConfig VertxConfig;
    public static VertxConfiguration VertxConfiguration;

    // Root class name endings that are left out of the root's name, longest first.
    private static final String[] ROOT_SUFFIXES = { "BuildTimeConfiguration", "RuntimeConfiguration",
            "BuildTimeConfig", "RuntimeConfig", "Configuration", "Config" };

    /**
     * A second call builds a new config and a new name set, and assigns fresh root objects to
     * every field.
     */
    public static void readConfig() {
        SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
                // Quarkus gives quarkus.http.host its value through this source, not a default.
                .withSources(new HttpHostConfigSource(Integer.MIN_VALUE))
                .build();
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver resolver = ConfigProviderResolver.instance();
        // A config that ConfigProvider cached before this one is dropped, so that the next
        // getConfig() is answered by QuarkusConfigFactory with this config.
        resolver.releaseConfig(ConfigProvider.getConfig());
        // The TreeSet sorts the names and drops duplicates, so a name given by several sources
        // counts once and map() sees names in a fixed order.
        Set<String> names = new TreeSet<>();
        config.getPropertyNames().forEach(names::add);
        // All roots below are read from this one config and this one snapshot of names.
        Reader reader = new Reader(config, names);
        // Each root is made with its no-argument constructor, filled in place and returned; Reader
        // never reads one root while filling another, so the order of these lines does not matter.
        BannerRuntimeConfig = reader.root(new BannerRuntimeConfig());
        DataSourcesBuildTimeConfig = reader.root(new DataSourcesBuildTimeConfig());
        DataSourcesJdbcBuildTimeConfig = reader.root(new DataSourcesJdbcBuildTimeConfig());
        DataSourcesJdbcRuntimeConfig = reader.root(new DataSourcesJdbcRuntimeConfig());
        DataSourcesRuntimeConfig = reader.root(new DataSourcesRuntimeConfig());
        HttpBuildTimeConfig = reader.root(new HttpBuildTimeConfig());
        HttpClientConfig = reader.root(new HttpClientConfig());
        HttpConfiguration_2 = reader.root(new HttpConfiguration());
        HttpServerConfig = reader.root(new HttpServerConfig());
        LiveReloadConfig_2 = reader.root(new LiveReloadConfig());
        LogBuildTimeConfig = reader.root(new LogBuildTimeConfig());
        LogConfig_2 = reader.root(new LogConfig());
        ConsoleRuntimeConfig = reader.root(new ConsoleRuntimeConfig());
        MicrometerConfig = reader.root(new MicrometerConfig());
        PrometheusRuntimeConfig = reader.root(new PrometheusRuntimeConfig());
        ServletRuntimeConfig_2 = reader.root(new ServletRuntimeConfig());
        ShutdownConfig = reader.root(new ShutdownConfig());
        ThreadPoolConfig = reader.root(new ThreadPoolConfig());
        TransactionManagerConfiguration = reader.root(new TransactionManagerConfiguration());
        VertxConfig = reader.root(new VertxConfig());
        VertxConfiguration = reader.root(new VertxConfiguration());
    }

    /**
     * Fills config objects from one SmallRyeConfig. A field is a config group when its type is
     * annotated @ConfigGroup, a map when it is a Map, and a value otherwise; every field of a
     * root or group is read, with or without @ConfigItem.
     */
    private static class Reader {

        private final SmallRyeConfig config;
        /**
         * Map keys are found only among these names, so a map entry exists only if some property
         * name lies under it.
         */
        private final Set<String> names;

        Reader(SmallRyeConfig config, Set<String> names) {
            this.config = config;
            this.names = names;
        }

        <T> T root(T root) {
            // A class without @ConfigRoot leaves annotation null, and the next line then throws
            // NullPointerException.
            ConfigRoot annotation = root.getClass().getAnnotation(ConfigRoot.class);
            String name = annotation.name();
            // The marker value means no name was given, so the name is derived from the class
            // name.
            if (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME)) {
                name = root.getClass().getSimpleName();
                // Only the first matching suffix is cut, and the array is checked in order:
                // BannerRuntimeConfig matches RuntimeConfig before Config, so it becomes Banner
                // and then banner; with Config checked first it would be BannerRuntime.
                for (String suffix : ROOT_SUFFIXES) {
                    if (name.endsWith(suffix)) {
                        name = name.substring(0, name.length() - suffix.length());
                        break;
                    }
                }
                // For example, DataSourcesJdbcBuildTimeConfig loses BuildTimeConfig, and
                // DataSourcesJdbc becomes data-sources-jdbc.
                name = hyphenate(name);
            }
            // A PARENT name puts the root's items directly under the prefix; otherwise a prefix
            // quarkus and the name banner give quarkus.banner.
            group(name.equals(ConfigItem.PARENT) ? annotation.prefix() : annotation.prefix() + "." + name, root);
            return root;
        }

        private void group(String prefix, Object group) {
            // getDeclaredFields returns only the class's own fields, so fields inherited from a
            // superclass are never bound.
            for (Field field : group.getClass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Only instance fields that are neither final nor compiler-made are bound.
                if (field.isSynthetic() || Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                    continue;
                }
                ConfigItem item = field.getAnnotation(ConfigItem.class);
                // A field without @ConfigItem is bound as if it had the defaults: hyphenated field
                // name and no default value.
                String name = item == null ? ConfigItem.HYPHENATED_ELEMENT_NAME : item.name();
                // A PARENT group's keys sit right under its parent's prefix.
                boolean parent = name.equals(ConfigItem.PARENT);
                // For example, a field bindAddress under prefix quarkus.http gives the key
                // quarkus.http.bind-address.
                String key = parent ? prefix
                        : prefix + "." + (name.equals(ConfigItem.HYPHENATED_ELEMENT_NAME) ? hyphenate(field.getName()) : name);
                String defaultValue = item == null ? ConfigItem.NO_DEFAULT : item.defaultValue();
                ConvertWith convertWith = field.getAnnotation(ConvertWith.class);
                try {
                    // setAccessible lets set reach private and package-private fields.
                    field.setAccessible(true);
                    field.set(group, value(key, field.getGenericType(), defaultValue,
                            convertWith == null ? null : convertWith.value(), parent));
                } catch (ReflectiveOperationException e) {
                    // Covers reflection failures such as a group class without a no-argument
                    // constructor, and names the key that was being read.
                    throw new IllegalStateException("Cannot read the config item " + key, e);
                }
            }
        }

        private Object value(String key, Type type, String defaultValue, Class<? extends Converter> convertWith,
                boolean parent) throws ReflectiveOperationException {
            // raw drops the type arguments, so a List<String> field is tested as List.
            Class<?> raw = raw(type);
            if (raw.isAnnotationPresent(ConfigGroup.class)) {
                Object group = raw.getDeclaredConstructor().newInstance();
                // The group's own items are read with this field's key as their prefix.
                group(key, group);
                return group;
            }
            if (raw == Map.class) {
                // The value type is the second type argument, so a map field must be declared with
                // type arguments or the cast fails.
                return map(key, ((ParameterizedType) type).getActualTypeArguments()[1], parent);
            }
            // An Optional item converts its element, so that the value read is not wrapped twice.
            boolean optional = raw == Optional.class;
            // For an Optional<Integer> field the converter is the one for Integer.
            Converter<?> converter = converter(optional ? argument(type) : type, convertWith);
            Optional<?> value = config.getOptionalValue(key, converter);
            // The default is converted only when no source gives a value, and with the same
            // converter, so it is parsed exactly like a configured value.
            if (value.isEmpty() && !defaultValue.equals(ConfigItem.NO_DEFAULT)) {
                // ofNullable keeps the value empty when the converter turns the default into null.
                value = Optional.ofNullable(converter.convert(defaultValue));
            }
            if (optional || value.isPresent()) {
                // An Optional field gets the Optional itself, present or empty; any other field
                // with a value gets the unwrapped value.
                return optional ? value : value.get();
            }
            // What an unset item without a default holds: empty rather than null where the type
            // has an empty form, and the Java default for a primitive.
            if (raw == OptionalInt.class) {
                return OptionalInt.empty();
            } else if (raw == List.class) {
                return new ArrayList<>();
            } else if (raw.isPrimitive()) {
                // boolean gets false; other primitives convert the string "0", so an int field
                // gets 0.
                return raw == boolean.class ? false : converter.convert("0");
            }
            // Any other unset type, such as String or Integer, is set to null.
            return null;
        }

        /**
         * Map keys are the name segments that follow the map's prefix in the property names. A
         * map whose items sit under its parent's prefix (the named data sources) takes only
         * quoted keys, since an unquoted segment there is an item of the parent.
         */
        private Map<String, Object> map(String prefix, Type valueType, boolean parent)
                throws ReflectiveOperationException {
            Map<String, Object> map = new HashMap<>();
            for (String name : names) {
                // The dot is required, so a name equal to the prefix, or one whose next segment
                // only starts the same way, is not taken.
                if (!name.startsWith(prefix + ".")) {
                    continue;
                }
                String rest = name.substring(prefix.length() + 1);
                // For a rest of "users".jdbc.url the segment is "users" with its quotes, since the
                // closing quote is found from index 1 and kept by the +1; a quoted key can contain
                // dots. An unquoted rest such as db.url gives db.
                String segment = rest.startsWith("\"") ? rest.substring(0, rest.indexOf('"', 1) + 1)
                        : rest.split("\\.", 2)[0];
                // The key is the segment without its quotes: "users" becomes users.
                String key = segment.replace("\"", "");
                // Later names of an entry already read, such as a second property of "users", are
                // skipped, so each entry is read once.
                if ((parent && !segment.startsWith("\"")) || map.containsKey(key)) {
                    continue;
                }
                // The value is read under the segment with its quotes kept and without a default,
                // so a group value's items are looked up as prefix."users".url; parent is false,
                // so nested maps accept unquoted keys.
                map.put(key,
                        value(prefix + "." + segment, valueType, ConfigItem.NO_DEFAULT, null, false));
            }
            return map;
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        private Converter<?> converter(Type type, Class<? extends Converter> convertWith)
                throws ReflectiveOperationException {
            Class raw = raw(type);
            if (raw == List.class) {
                // The element converter is wrapped, so each element the value splits into is
                // converted on its own and the elements are collected into an ArrayList.
                return Converters.newCollectionConverter(converter(argument(type), convertWith), ArrayList::new);
            } else if (convertWith != null) {
                // @ConvertWith takes precedence over the enum and built-in converters; for a List
                // it is applied to each element, because the List branch is checked first.
                return convertWith.getDeclaredConstructor().newInstance();
            } else if (raw.isEnum()) {
                // Enum values are converted by HyphenateEnumConverter instead of the config's own
                // converter.
                return HyphenateEnumConverter.of(raw);
            }
            return config.requireConverter(raw);
        }

        private static Type argument(Type type) {
            // The first type argument, which is the element type of an Optional or a List.
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }

        private static Class<?> raw(Type type) {
            // A plain Class is returned unchanged; for a parameterized type, its raw class is
            // returned.
            return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                    : (Class<?>) type;
        }

        // bindAddress becomes bind-address, requestDNSTimeout becomes request-dns-timeout.
        private static String hyphenate(String name) {
            // The first pass separates a lower-case letter or digit from the capital that follows
            // it; the second separates an acronym from the capitalised word after it, so
            // HTTPServer becomes HTTP-Server; the result is then lower-cased.
            return name.replaceAll("([a-z0-9])([A-Z])", "$1-$2").replaceAll("([A-Z])([A-Z][a-z])", "$1-$2")
                    .toLowerCase();
        }
    }
}
