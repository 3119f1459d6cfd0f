/*
 * Pulls ad detail entries out of an object by reflection. It first calls a list getter and picks
 * the item of a named class whose string key sorts highest, then builds a lookup key from that
 * item's number and a second string. It scans fields of the target for values of a named class and
 * searches their Map fields for that key. It then digs up to two field levels into each mapped
 * value for an instance whose type is in a matching package. GatherEntry.gather turns that
 * instance into entries, which are merged into the result.
 */
package app.ad.detail;

import base.ClassUtils;
import ad.base.ReflectionHelper;

import logging.LogHelper;

import util.StringResolver;

import com.b.w.core.detail.GatherEntry;
import com.b.w.core.detail.IAdsDetailGather;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class DetailGatherer
        implements IAdsDetailGather<Object> {

    /**
     * Wraps checked reflection failures so the call can run inside the stream comparator; a
     * failure aborts the max search and reaches gather's outer catch.
     */
    public static String invokeForString(Method method, Object instance) {
        try {
            return (String) method.invoke(instance);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Map gather(Object object) {
        Map resultMap = new HashMap();
        try {
            ReflectionHelper reflectionHelper = ReflectionHelper.wrap(object);
            Class topLevelClazz = object.getClass();

            // Stays empty unless a top item is found, and the second stage runs only when it is
            // non-empty.
            String entryKey = "";
            {
                Method listGetter = topLevelClazz.getMethod(StringResolver.decode("", ""));
                listGetter.setAccessible(true);
                Object items = listGetter.invoke(object);
                if (items instanceof List) {
                    Class itemClazz = ReflectionHelper.loadClass(StringResolver.decode("", ""));
                    if (itemClazz != null) {
                        Method keyGetter = itemClazz.getMethod(StringResolver.decode("", ""));
                        // pick the item whose key string sorts highest
                        Optional optional = ((List) items)
                                .stream()
                                .filter(item -> itemClazz.isInstance(item))
                                .map(item -> itemClazz.cast(item))
                                .max(Comparator.comparing(item -> invokeForString(keyGetter, item)));
                        // get throws when the list holds no instance of the item class; the outer
                        // catch then logs it and an empty map is returned.
                        Object topItem = optional.get();
                        resultMap.put(StringResolver.decode("", ""), (String) keyGetter.invoke(topItem));
                        Method numberGetter = itemClazz.getMethod(StringResolver.decode("", ""));
                        // The cast unboxes the getter's result, so a null return throws and ends
                        // gathering.
                        int number = (int) numberGetter.invoke(topItem);
                        // The number, a resolved separator and the second string are concatenated,
                        // so number 3 and string "b" give "3", then the separator, then "b".
                        entryKey = number + StringResolver.decode("", "")
                                + (String) itemClazz.getMethod(StringResolver.decode("", "")).invoke(topItem);
                    }
                }
            }

            if (!entryKey.isEmpty()) {
                Class targetClazz = ClassUtils.getTopLevelClassOf(reflectionHelper.target);
                // getDeclaredFields returns only fields declared directly by this class, not
                // inherited ones.
                Field[] reflectFields = targetClazz.getDeclaredFields();
                List<Object> candidates = new ArrayList<>();
                for (Field reflectField : reflectFields) {
                    reflectField.setAccessible(true);
                    Object fieldValue = reflectField.get(reflectionHelper.target);
                    // Matching is by exact class name, so subclasses of the named class are not
                    // collected.
                    if (fieldValue != null && fieldValue.getClass().getName().equals(StringResolver.decode("", ""))) {
                        candidates.add(fieldValue);
                    }
                }

                Iterator<Object> iterator = candidates.iterator();
                while (iterator.hasNext()) {
                    {
                        Object candidate = iterator.next();
                        Class targetClazz2 = ClassUtils.getTopLevelClassOf(candidate);
                        Field[] reflectFields2 = targetClazz2.getDeclaredFields();
                        for (Field reflectField2 : reflectFields2) {
                            reflectField2.setAccessible(true);
                            Object fieldValue2 = reflectField2.get(candidate);
                            if (fieldValue2 instanceof Map) {
                                if (((Map) fieldValue2).containsKey(entryKey)) {
                                    Object adDetailInfo = ((Map) fieldValue2).get(entryKey);
                                    Package aPackage = adDetailInfo.getClass().getPackage();
                                    String packageName = aPackage.getName();
                                    // Values under the excluded package prefix are skipped, and
                                    // the scan moves to the candidate's next field.
                                    if (packageName.startsWith(StringResolver.decode("", "")))
                                        continue;
                                    // look one or two field levels deep for an object of a matching package
                                    Field[] reflectFields3 = adDetailInfo.getClass().getDeclaredFields();
                                    Object targetInstance = null;
                                    // A field whose declared type falls under one of four prefixes
                                    // is taken directly. Otherwise its value's own fields are
                                    // checked the same way. The first hit at either depth ends
                                    // this loop.
                                    for (Field reflectField3 : reflectFields3) {
                                        reflectField3.setAccessible(true);
                                        Package aPackage2 = reflectField3.getType().getPackage();
                                        if (aPackage2 != null && (aPackage2.getName().startsWith(StringResolver.decode("", ""))
                                                || aPackage2.getName().startsWith(StringResolver.decode("", ""))
                                                || aPackage2.getName().startsWith(StringResolver.decode("", ""))
                                                || aPackage2.getName().startsWith(StringResolver.decode("", "")))) {
                                            targetInstance = reflectField3.get(adDetailInfo);
                                            break;
                                        } else {
                                            Object fieldHolder = reflectField3.get(adDetailInfo);
                                            // A null field value has no fields to inspect, so an
                                            // empty array skips the inner loop.
                                            Field[] reflectFields4 = fieldHolder == null ? new Field[0] : fieldHolder.getClass().getDeclaredFields();
                                            boolean findNext = false;
                                            for (Field reflectField4 : reflectFields4) {
                                                reflectField4.setAccessible(true);
                                                Package aPackage3 = reflectField4.getType().getPackage();
                                                if (aPackage3 != null && (aPackage3.getName().startsWith(StringResolver.decode("", ""))
                                                        || aPackage3.getName().startsWith(StringResolver.decode("", ""))
                                                        || aPackage3.getName().startsWith(StringResolver.decode("", ""))
                                                        || aPackage3.getName().startsWith(StringResolver.decode("", "")))) {
                                                    targetInstance = reflectField4.get(reflectField3.get(adDetailInfo));
                                                    findNext = true;
                                                    break;
                                                }
                                            }
                                            if (findNext) {
                                                break;
                                            }
                                        }
                                    }

                                    // If nothing matched at either depth, the scan continues with
                                    // the next map field and candidate.
                                    if (targetInstance != null) {
                                        Map result = GatherEntry.gather(targetInstance);
                                        if (result != null) {
                                            // One resolved key is removed from the gathered
                                            // entries before merging, so it never reaches the
                                            // result from this source.
                                            if (result.containsKey(StringResolver.decode("", ""))) {
                                                result.remove(StringResolver.decode("", ""));
                                            }
                                            resultMap.putAll(result);
                                            // This leaves only the loop over the candidate's
                                            // fields. The while loop still visits the remaining
                                            // candidates, and later merges overwrite equal keys.
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection or lookup failure is logged here; entries merged before the failure
            // stay in the returned map.
            LogHelper.logger.logError(StringResolver.decode("", ""), e);
        }

        return resultMap;
    }
}
