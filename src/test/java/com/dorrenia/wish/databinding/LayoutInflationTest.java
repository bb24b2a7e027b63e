/*
 * Splits the app's layouts using the private layoutIds table of the generated
 * DataBinderMapperImpl. Layouts listed there are inflated through DataBindingUtil, and their
 * bindings are checked by reflection for null view fields. Every other file in src/main/res/layout
 * is inflated plainly. Both tests inflate into a fresh FrameLayout under a themed context that
 * wraps a created HostActivity. They collect every failure instead of stopping at the first, then
 * assert once with the full list.
 */
package com.dorrenia.wish.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dorrenia.home.R;
import com.dorrenia.wish.DataBinderMapperImpl;
import com.dorrenia.wish.auth.BaseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of the app: the data-bound ones through DataBindingUtil, which must hand
 * back a binding whose view fields are all set, and the others through the LayoutInflater, each in
 * a screen of the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
  private Context context;
  private LayoutInflater inflater;

  /** A screen of the app to inflate in: some views look up the activity that holds them. */
  public static class HostActivity extends BaseActivity {
  }

  @Before
  public void setUp() {
    // create() is enough for a host: the layouts only need an activity context, not a resumed
    // screen.
    Activity host = Robolectric.buildActivity(HostActivity.class).create().get();
    // Wrapping in AppTheme lets theme attributes referenced by the layouts resolve.
    context = new ContextThemeWrapper(host, R.style.AppTheme);
    inflater = LayoutInflater.from(context);
  }

  @Test
  public void everyLayoutInTheMapperBindsWithAllItsViews() throws Exception {
    SparseIntArray table = mapperTable();
    List<String> failures = new ArrayList<>();
    for (int i = 0; i < table.size(); i++) {
      // Keys are layout resource ids; the table's values are not used.
      int layoutId = table.keyAt(i);
      String name = context.getResources().getResourceEntryName(layoutId);
      try {
        ViewDataBinding binding =
            DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), true);
        if (binding == null) {
          failures.add(name + ": no binding");
          continue;
        }
        for (String unset : unsetViewFields(binding)) {
          failures.add(name + ": " + binding.getClass().getSimpleName() + "." + unset + " is null");
        }
      } catch (Throwable t) {
        // Throwable is caught so that errors as well as exceptions are recorded against the
        // layout's name and the loop goes on.
        failures.add(name + ": " + t);
      }
    }
    // The message reads, for example, "2 of 40 failed:" followed by one line per failure.
    assertTrue(failures.size() + " of " + table.size() + " failed:\n" + String.join("\n", failures),
        failures.isEmpty());
  }

  @Test
  public void everyOtherLayoutInflates() throws Exception {
    SparseIntArray table = mapperTable();
    List<String> failures = new ArrayList<>();
    int count = 0;
    // The path is relative to the working directory, so the test must run from the module root to
    // find the layout folder.
    for (String file : new File("src/main/res/layout").list()) {
      String name = file.substring(0, file.lastIndexOf('.'));
      // getIdentifier returns 0 for an unknown name. 0 is not a key of the table, so that file is
      // counted, and its failed inflation is reported.
      int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
      // A non-negative index means the layout is data-bound and covered by the other test.
      if (table.indexOfKey(layoutId) >= 0) {
        continue;
      }
      count++;
      try {
        inflater.inflate(layoutId, new FrameLayout(context), true);
      } catch (Throwable t) {
        failures.add(name + ": " + t);
      }
    }
    // count > 0 keeps an empty or unreadable folder from passing.
    assertTrue(failures.size() + " of " + count + " failed:\n" + String.join("\n", failures),
        count > 0 && failures.isEmpty());
  }

  private static SparseIntArray mapperTable() throws Exception {
    Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
    field.setAccessible(true);
    // The field is static, so it is read with a null receiver.
    return (SparseIntArray) field.get(null);
  }

  /** The public final view, included-binding and view-stub fields of the binding that are null. */
  private static List<String> unsetViewFields(ViewDataBinding binding) throws Exception {
    List<String> unset = new ArrayList<>();
    // Walks from the concrete binding class up to, but not including, ViewDataBinding, covering
    // both the generated subclass and the parent class where the fields are declared.
    for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        int modifiers = field.getModifiers();
        Class<?> type = field.getType();
        // Only public final instance fields are checked; the rest are skipped.
        if (!Modifier.isPublic(modifiers) || !Modifier.isFinal(modifiers)
            || Modifier.isStatic(modifiers)) {
          continue;
        }
        // View fields, bindings of included layouts and ViewStubProxy wrappers of view stubs are
        // the references that must be set after inflation.
        if (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
            || type == ViewStubProxy.class) {
          if (field.get(binding) == null) {
            unset.add(field.getName());
          }
        }
      }
    }
    return unset;
  }
}
