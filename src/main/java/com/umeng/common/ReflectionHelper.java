/*
 * A lazily created singleton whose constructor resolves up to seven classes and stores them in
 * static fields. Each class name is the application's package name joined to a suffix returned by
 * AESUtils.decrypt, loaded with Class.forName. Static accessors then read a named public int field
 * from one of these classes through readIntField, returning its value or -1 when the reflective
 * read fails. The class fields are filled only by the constructor, so getInstance must run with a
 * Context before any accessor. Until then every class field is null and readIntField throws
 * IllegalArgumentException.
 */
package com.umeng.common;

import android.content.Context;

import java.lang.reflect.Field;

import sxnasfjdbmz52640.wnquootttpi83671.util.AESUtils;

@SuppressWarnings("rawtypes")
public class ReflectionHelper {
	static {
		noop();
		noop();
	}

	/**
	 * Holds the application context returned by getApplicationContext, not the Context passed in,
	 * so the singleton keeps only the application-wide object.
	 */
	private Context						context;
	private static ReflectionHelper instance;
	/**
	 * The fully qualified name of this class, used as the tag for every log call here.
	 */
	private static final String			TAG				= ReflectionHelper.class.getName();
	/**
	 * Each of these stays null until the constructor's matching Class.forName call succeeds, and
	 * stays null for good if that load fails.
	 */
	private static Class				classOne		= null;
	private static Class				classTwo		= null;
	private static Class				classThree	= null;
	private static Class				classFour		= null;
	private static Class				classFive		= null;
	private static Class				classSix		= null;
	private static Class				classSeven	= null;

	@SuppressWarnings("unchecked")
	private ReflectionHelper(Context context) {
		noop();
		noop();
		noop();
		this.context = context.getApplicationContext();
		try {
		    String componentName = this.context.getPackageName();
		    noop();
            String componentName1 = String.valueOf(componentName);
            noop();
            noop();
            noop();
		    // No separator is inserted, so the decrypted suffix is joined directly to the package
		    // name to form the class name passed to forName.
		    StringBuilder buffer = new StringBuilder(componentName1).append(AESUtils.decrypt(AESUtils.decrypt("6ad6dbcdb35e4f35b35aeb1ee8b11fd2594f9de6f0400218948504808240894f129e559e1ed0541212da384e76f9ab06")));
		    noop();
			classTwo = Class.forName(buffer.toString());
		} catch (ClassNotFoundException e) {
		    noop();
			LogUtil.error(TAG, e.getMessage());
		}
		try {
		    noop();
		    String componentName = String.valueOf(this.context.getPackageName());
		    StringBuilder buffer = new StringBuilder(componentName);
			noop();
			noop();
			String string = buffer.append(AESUtils.decrypt(AESUtils.decrypt(AESUtils.decrypt("987f6b2d51e39d28520bbaf24d00b9c3b18f2e7063ce06e3dcc5bbd9fdc3a230c8e4906b90001af2c421f915d33283b77477135bf2ac1bae1b0dcb5faa5bb654cc30554900ae0614a6eed889da5b9ab0b0d3e7e93bad34e54f72b496755e4b14713ced60a5729a647dd9c096e7b854a0")))).toString();
			noop();
			classThree = Class.forName(string);
		} catch (ClassNotFoundException e) {
	        noop();
	        noop();
			LogUtil.error(TAG, e.getMessage());
		}
		try {
		    String componentName = this.context.getPackageName();
		    noop();
		    noop();
		    String componentName1 = String.valueOf(componentName);
		    noop();
		    StringBuilder buffer = new StringBuilder(componentName1);
		    noop();
		    String string = buffer.append(AESUtils.decrypt("aad68f29a7c15a3d36bfc221f4e166e8")).toString();
		    classOne = Class.forName(string);
		} catch (ClassNotFoundException e) {
		    LogUtil.error(TAG, e.getMessage());
		}
		try {
		    noop();
		    noop();
		    noop();
		    String componentName = this.context.getPackageName();
		    noop();
		    noop();
		    String componentName1 = String.valueOf(componentName);
		    noop();
		    StringBuilder buffer = new StringBuilder(componentName1);
		    String string = buffer.append(AESUtils.decrypt("da198374cbdef22ef0e09b3aef7d63d0")).toString();
		    noop();
		    noop();
			classFour = Class.forName(string);
		} catch (ClassNotFoundException e) {
		    noop();
			noop();
			LogUtil.error(TAG, e.getMessage());
		}
		try {
			noop();
			noop();
			noop();
			noop();
			String componentName = this.context.getPackageName();
			noop();
			String componentName1 = String.valueOf(componentName);
		    noop();
		    noop();
		    StringBuilder buffer = new StringBuilder(componentName1);
		    noop();
		    noop();
		    String className = buffer.append(AESUtils.decrypt(AESUtils.decrypt("c1f52d5f6efdc4726796747e578e24b5c200e7ea1214219d583dad9b54feb8cbd3624f86283779e1807c9f628355ca2dadeba49f9a2d54d570220745177dae0c3c2b5e5e25d0cee4a8331ddf0d2fb9d36fe34ec0363a163736263b4e959ef0e157e3cd2566431ee136f3185dbad8f46d"))).toString();
		    noop();
		    noop();
		    classFive = Class.forName(className);
		} catch (ClassNotFoundException e) {
			noop();
			noop();
			noop();
			LogUtil.error(TAG, e.getMessage());
		}
		try {
			noop();
			noop();
			noop();
			String componentName = this.context.getPackageName();
			noop();
			noop();
			String componentName1 = String.valueOf(componentName);
			noop();
			noop();
			noop();
			StringBuilder buffer = new StringBuilder(componentName1).append(AESUtils.decrypt(AESUtils.decrypt("46c8ce0d03a38bdf6e8dedbedbbfc42cf0e67313cb18a78a936629972a23b270df256654df22d5385d7ffb4ec0871c5d4d1e9c8ac0a60abc8c06209cb50d28056cf6b6cbf51a9ea0cc6db03f4d1d912beedf3bf91119531d877234673e9781812e892513e1dbbcdf4f0565ffad0c494d")));
			noop();
			noop();
		    classSix = Class.forName(buffer.toString());
		} catch (ClassNotFoundException e) {
			noop();
			noop();
			LogUtil.error(TAG, e.getMessage());
		}
		try {
		    noop();
		    noop();
		    noop();
			noop();
			String componentName = this.context.getPackageName();
		    noop();
		    noop();
			String componentName1 = String.valueOf(componentName);
			noop();
			noop();
			noop();
			String packageName = new StringBuilder(componentName1).append(AESUtils.decrypt("589fa649bdd74306c0b1c75fe1042cf0")).toString();
			noop();
			noop();
			classSeven = Class.forName(packageName);
        } catch (ClassNotFoundException e) {
            noop();
            noop();
            LogUtil.error(TAG, e.getMessage());
        }
	}

	/**
	 * Only the first call constructs the object and loads the classes; later calls ignore their
	 * context argument and return the same instance.
	 */
	public static ReflectionHelper getInstance(Context context) {
		if (null == instance) {
			instance = new ReflectionHelper(context);
		}
		return instance;
	}

	/**
	 * With a null class it builds an error line from two decrypted strings around the field name,
	 * logs it, and throws IllegalArgumentException with a decrypted message. Otherwise getField
	 * finds a public field, inherited ones included, and reads it as an int; any failure is logged
	 * and turns into -1.
	 */
	private static int readIntField(Class componentName , String value) {
		if (null == componentName) {
			noop();
			noop();
			String encryptedPrefix = AESUtils.decrypt("052f22c635cbe555783afc0bd4e306280e6f86cb3b3f28a8bdbbdd4f87456eb455552c594e69dc7ca0483c455f281617");
			noop();
			noop();
			String prefix = AESUtils.decrypt(encryptedPrefix);
			noop();
			noop();
			noop();
			String withValue = new StringBuilder(prefix).append(value).toString();
			noop();
			String encryptedSuffix = AESUtils.decrypt("7bcbf2ea3cf7464a4e7b9f64128b0e8bc45e437307282aec0a9151463db0bca32a7a3a58238bf3d2e1a4f23cf324165aacd5cf6d8fbb017a7c5e84a0ad445e685eeea9601e8552cba18b94b39dd1fd5221ad0c64a359308c9cd44a0c52bb54e9fc1014592e968966a0231564879dae6a");
			noop();
			noop();
			String suffix = AESUtils.decrypt(encryptedSuffix);
			noop();
			noop();
			noop();
			noop();
			noop();
			String errorMessage = new StringBuilder(withValue).append(suffix).toString();
			noop();
			LogUtil.error(TAG, errorMessage);
			noop();
			noop();
			throw new IllegalArgumentException(AESUtils.decrypt("50f8d41d438a4d65159cb94fb0b418e177d20f907b7abb38e3bc8b363271cfe2"));
		} else {
			try {
				// getField throws NoSuchFieldException for a missing or non-public field; the
				// catch below handles it.
				Field field = componentName.getField(value);
				noop();
				noop();
				// The field name is passed as the instance argument; Field.getInt ignores that
				// argument for a static field. A non-static field makes getInt throw, and so does
				// a type that cannot widen to int, such as long. Both end in the catch below.
				return field.getInt(value);
			} catch (Exception e) {
				noop();
				noop();
				noop();
				noop();
				// The first error line names the class and the field between three decrypted
				// fragments; two more error lines follow, a fixed decrypted message and then the
				// exception's own message.
				StringBuilder buffer1 = new StringBuilder(AESUtils.decrypt(AESUtils.decrypt("09bcc2aeecb3cdc079aa50daaf793238a48a642a1e86288084f6859b877002355d850b0e02ee6ab717f290d890ac585d")))
					.append(componentName.getName())
					.append(AESUtils.decrypt("184e11264cfb846f1a94037815a97145f82a8c4b956440ad2e4af0637d615ebb3644cbbfc16d6dd6e05d1e23659e875e"))
					.append(value)
					.append(AESUtils.decrypt("f4690a2bb774f885fded674a876d7fbfdd4c024fd94b616b9d1741cb1ac2e69e7e8bbbea7ffeaea518f110c10744a747"));
				noop();
				noop();
				LogUtil.error(TAG, buffer1.toString());
				noop();
				noop();
				LogUtil.error(TAG, AESUtils.decrypt(AESUtils.decrypt("229671fe15315e63bc2a31916d0769c68fbd741af18c91501428e6da87d2039aa872621eccfb82c5ac6bd52ab2b3f7e9149a8e907c6230772464da18ce1e17a0cbf9ab143bb6d2c919e824d3c67364dbaca98f633a911f9d184d73e2faa9f776507180fd6f775e5ea0de63be4eded814fda3de826f1f3b65e17ae209388fc4120004eacc17aa77045e68245d7076351a21c4243c0374a27d3621a2d0b1eb8ce23d5e212b1cd243970ca7a15333a46e462475736103771692b97485357fbb29631ad266501f9cc7fc4b833ac9b414845e405dcf12f35ce6f8a044605f27d055b488e891274b5a3917d1b33cc686feefb3")));
				noop();
				noop();
				LogUtil.error(TAG, e.getMessage());
				// Every caught failure, from a missing field to the wrong type, gives this same
				// -1.
				return -1;
			}
		}
	}

	
	/**
	 * Each accessor passes its own static class field to readIntField. It throws
	 * IllegalArgumentException if getInstance has not run yet or if that class failed to load.
	 */
	public static int readIntFieldOfClassOne(String value) {
		noop();
		noop();
		return readIntField(classOne, value);
	}

	
	/**
	 * Reads from classTwo; it throws when classTwo is null and returns -1 when the field read
	 * fails.
	 */
	public static int readIntFieldOfClassTwo(String value) {
		noop();
		return readIntField(classTwo, value);
	}

	
	/**
	 * Reads from classThree under the same null-class and failed-read rules.
	 */
	public static int readIntFieldOfClassThree(String value) {
		noop();
		return readIntField(classThree, value);
	}

	
	/**
	 * Reads from classFour under the same null-class and failed-read rules.
	 */
	public static int readIntFieldOfClassFour(String value) {
		noop();
		noop();
		return readIntField(classFour, value);
	}

	
	/**
	 * Reads from classSix under the same null-class and failed-read rules.
	 */
	public static int readIntFieldOfClassSix(String value) {
		return readIntField(classSix, value);
	}

	
	/**
	 * Reads from classSeven, the last class the constructor loads, under the same null-class and
	 * failed-read rules.
	 */
	public static int readIntFieldOfClassSeven(String value) {
		noop();
		noop();
		return readIntField(classSeven, value);
	}
	
	// Does nothing; called throughout as filler.
	public static void noop() 
	{
	}
}
