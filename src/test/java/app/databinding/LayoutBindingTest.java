package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MergedDataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.nav.LayoutIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every layout the app's binder mapper lists, whose binding class is in the build, is inflated
 * through DataBindingUtil: the result must be the binding class the mapper names, holding the
 * inflated root, so the binding found its views (ids and binding_N tags, with the view types it
 * casts to). The pairs are read from the mapper's source, so bindings that join the build are
 * checked too. While the app's mapper itself waits out of the build, the same pairs are served
 * to DataBindingUtil by a mapper local to this test.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    private static final Pattern CASE = Pattern.compile(
            "if \\(\"(layout(?:-v21)?/(\\w+)_0)\"\\.equals\\(tag\\)\\) \\{\\s*return new (\\w+)\\(");

    /**
     * Layouts whose binding is in the build but which include a layout whose binding is not yet:
     * dialog_filter_exam includes item_marked_text_view twice (ToggleTextBinding waits for
     * ViewBindingUtils and TextBindingAdapter). Take a layout off this list when its includes
     * come in.
     */
    private static final List<String> WAITING_FOR_AN_INCLUDED_BINDING =
            java.util.Arrays.asList("dialog_filter_exam");

    /**
     * Layouts that only an activity of the app can inflate: activity_main holds the
     * NavHostFragment's FragmentContainerView, which needs the FragmentActivity that hosts it
     * (MainActivityStartTest inflates it through MainActivity).
     */
    private static final List<String> NEEDS_THE_APP_ACTIVITY =
            java.util.Arrays.asList("activity_main");

    /**
     * Row layouts whose bindings read their item without a null check when they bind; their
     * adapters set the item before the first binding pass, so here they are inflated only.
     */
    private static final List<String> BIND_ONLY_WITH_THEIR_ITEM = java.util.Arrays.asList(
            "item_exam_type_home", "item_live_exam", "item_live_exam_home", "item_live_exam_type_list",
            "item_live_exam_type_list_new");

    /** Layout id to binding constructor, for the mapper's pairs whose class is compiled. */
    private static final class CompiledPairsMapper extends DataBinderMapper {
        final Map<Integer, Constructor<?>> ctors = new HashMap<>();
        final Map<String, Integer> tags = new HashMap<>();

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            Constructor<?> ctor = ctors.get(layoutId);
            if (ctor == null) {
                return null;
            }
            try {
                return (ViewDataBinding) ctor.newInstance(component, view);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            Integer id = tags.get(tag);
            return id == null ? 0 : id;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }

    @Test
    public void compiledBindingsInflateTheirLayoutsThroughDataBindingUtil() throws Exception {
        String mapperSource = new String(Files.readAllBytes(Paths.get(
                "src/main/java/com/melnovia/tanim/melnovia/DataBinderMapperImpl.java")),
                StandardCharsets.UTF_8);
        List<Object[]> pairs = new ArrayList<>();
        CompiledPairsMapper local = new CompiledPairsMapper();
        Matcher m = CASE.matcher(mapperSource);
        while (m.find()) {
            Class<?> bindingClass;
            try {
                bindingClass = Class.forName("app.databinding." + m.group(3));
            } catch (ClassNotFoundException notInBuildYet) {
                continue;
            }
            int layoutId = LayoutIds.class.getField(m.group(2)).getInt(null);
            local.ctors.put(layoutId, bindingClass.getConstructor(DataBindingComponent.class, View.class));
            local.tags.put(m.group(1), layoutId);
            pairs.add(new Object[] {m.group(2), layoutId, bindingClass, m.group(1)});
        }
        if (!appMapperInBuild()) {
            Field sMapper = DataBindingUtil.class.getDeclaredField("sMapper");
            sMapper.setAccessible(true);
            ((MergedDataBinderMapper) sMapper.get(null)).addMapper(local);
        }

        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.melnovia.tanim.melnovia.R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        for (Object[] pair : pairs) {
            String layoutName = (String) pair[0];
            Class<?> bindingClass = (Class<?>) pair[2];
            if (WAITING_FOR_AN_INCLUDED_BINDING.contains(layoutName)
                    || NEEDS_THE_APP_ACTIVITY.contains(layoutName)) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, (Integer) pair[1], null, false);
                assertEquals(layoutName, bindingClass, binding.getClass());
                assertEquals(layoutName, binding, DataBindingUtil.getBinding(binding.getRoot()));
                if (!BIND_ONLY_WITH_THEIR_ITEM.contains(layoutName)) {
                    binding.executePendingBindings();
                }
            } catch (Throwable t) {
                Throwable cause = t.getCause() != null ? t.getCause() : t;
                failures.add(layoutName + " -> " + bindingClass.getSimpleName() + ": " + cause);
            }
        }
        assertTrue("mapper layouts that do not fit their binding:\n" + String.join("\n", failures),
                failures.isEmpty());
        assertTrue("no compiled binding found in the mapper", !pairs.isEmpty());
    }

    private static boolean appMapperInBuild() {
        try {
            Class.forName("com.melnovia.tanim.melnovia.DataBinderMapperImpl");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
