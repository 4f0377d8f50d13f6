/*
 * Prints an object graph to standard output by reflection. getInstanceVariables collects
 * non-static fields from the class and all its superclasses. printObject prints the class name,
 * then each field's name, declaring class and value. printVariable decides per value whether to
 * print it directly (primitive) or to recurse into printObject. A static identity set holds the
 * values on the current recursion path, so a reference back to one of them is skipped instead of
 * recursing forever.
 */
package wufi.util.reflect;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Util {

    /** the field values and elements being printed, so that a cycle ends the recursion */
    private static final Set<Object> printing = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public Util() {
    }

    /**
     * Walks from cls up to the top of the hierarchy and collects subclass fields before superclass
     * ones; a superclass field hidden by a same-named subclass field appears twice. A null cls
     * yields an empty array.
     */
    public static Field [] getInstanceVariables ( Class cls ) {

        List<Field> accum = new LinkedList<Field>();

        while ( cls != null ) {
            Field[] fields = cls.getDeclaredFields();
            for ( Field field : fields ) {
                if ( ! Modifier.isStatic (field.getModifiers()) )
                    accum.add ( field );
            }
            cls = cls.getSuperclass();
        }
        Field[] retvalue = new Field[accum.size()];
        return accum.toArray ( retvalue );
    }

    /**
     * Same upward walk as getInstanceVariables, but for non-static methods; overridden methods
     * appear once per declaring class.
     */
    public static Method[] getInstanceMethods(Class cls) {
        List<Method> accum = new LinkedList<Method>();

        while (cls != null) {
            Method[] methods = cls.getDeclaredMethods();
            for (Method method : methods) {
                if (!Modifier.isStatic(method.getModifiers())) {
                    accum.add(method);
                }
            }
            cls = cls.getSuperclass();
        }
        Method[] retvalue = new Method[accum.size()];
        retvalue = accum.toArray(retvalue);
        return retvalue;
    }

    /**
     * For objects each field prints three lines (name, declaring class, value), and the value may
     * expand into a nested dump. For arrays only the elements are printed, typed by the component
     * type. A null source throws NullPointerException at getClass.
     */
    public static void printObject ( Object source) throws IllegalAccessException {

        Class sourceClass = source.getClass();

        System.out.println ( sourceClass.getName());

        if (!sourceClass.isArray() ) {

            Field sourceFields[] = getInstanceVariables(sourceClass);
            Field f;
            for ( Field sourceField : sourceFields ) {
                f = sourceField;
                boolean isPublic = Modifier.isPublic(f.getModifiers());
                if (!isPublic) {
                    // Makes private and protected fields readable so the f.get below does not
                    // throw IllegalAccessException.
                    f.setAccessible(true);
                }
                System.out.println(f.getName());
                Class declClass = f.getDeclaringClass();
                System.out.println(declClass.getName());

                Class fieldType = f.getType();
                Object child = f.get(source);
                // The field's value is read, then discarded for transient fields, so their name
                // and class print but no value does.
                if (Modifier.isTransient(f.getModifiers())) {
                    child = null;
                }
                printVariable(fieldType, child);
            }
        }
        else {
            Class componentType = sourceClass.getComponentType();
            int length = Array.getLength(source);
            for ( int i=0; i<length; i++) {
                Object child = Array.get(source,i);
                printVariable ( componentType, child );
            }
        }
    }

    /*
     *  This method prints a field value or an array element. If
     *  the type is primitive, it prints the value.
     *  Otherwise, it uses printObject recursively, unless the value
     *  is being printed further up already.
     */
    private static void printVariable ( Class fieldType, Object value) throws IllegalAccessException {
        if ( value != null ) {
            if ( ! fieldType.isPrimitive() ) {
                // Membership is by identity, so equal but distinct objects are still printed;
                // removal in finally keeps a value printable again in a sibling branch.
                if ( printing.add(value) ) { // not printed further up: no cycle
                    try {
                        printObject(value);
                    } finally {
                        printing.remove(value);
                    }
                }
            }
            else {
                // Primitive-typed fields and primitive array elements arrive boxed, so toString
                // prints the number or boolean.
                System.out.println(value.toString());
            }
        }
    }
}
