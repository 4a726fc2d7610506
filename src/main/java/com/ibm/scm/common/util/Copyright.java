package com.ibm.scm.common.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Annotation for copyright statement inserted into classes and interfaces.
 *
 * Example of use:
 *
 *  \@Copyright( Copyright.COPYRIGHT )
 *  public class MyClass { . . . }
 *
 * Any tool which inspects java code to generate documentation can
 * access copyright information as shown in the following code:
 *
 *  \@Retention( RetentionPolicy.RUNTIME )
 *  \@Target( java.lang.annotation.ElementType.TYPE )
 *  public \@interface GeneratorExample {}
 *  
 *  \@GeneratorExample()
 *  class MyTest  {
 *     public static void main( java.lang.String[] args  ) {
 *         java.lang.annotation.Annotation[] annotations
 *            = MyTest.class.getAnnotations();
 *         for  (int index = 0;
 *               (index < annotations.length);
 *               index++
 *         ) {
 *             System.out.println( annotations[ index ].toString() );
 *         }
 *     }
 *  }
 */
@Target( ElementType.TYPE )
@Retention( RetentionPolicy.RUNTIME )

public @interface Copyright {
    public static final String HEADER =
        "\n\nLicensed Materials - Property of Examplesoft\n\n"
        + "(C) Copyright Examplesoft ";
    
    public static final String FOOTER =
        " All Rights Reserved.\n\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        + "disclosure restricted by GSA ADP Schedule Contract with\n"
        + "Examplesoft\n\n\n";


    /**
     * This is built only from constants, so it is a compile-time constant and can be used as an
     * annotation value. The trailing space of HEADER and the leading space of FOOTER set the year
     * range apart.
     */
    public static final String DO_NOT_USE =
        HEADER
        + "2000, 2010"
        + FOOTER;

    
    //----------------------------------------------------------------

    
    @Deprecated
    public static final String COPYRIGHT = DO_NOT_USE;

    
    @Deprecated
    public static final String copyright = DO_NOT_USE;

    
    public String value();
}
