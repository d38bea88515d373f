// Stand-in for the reader's native DRM engine (a JNI library that cannot load on the JVM):
// it keeps what it is given and decrypts nothing.
package com.dangdang.reader.dread.jni;

public final class DrmWarp {
	private static final DrmWarp instance = new DrmWarp();

	private String publicKeyPath;
	private String privateKeyPath;
	private String basePackageName;

	public static DrmWarp getInstance() {
		return instance;
	}

	private DrmWarp() {
	}

	public void init(String publicKeyPath, String privateKeyPath) {
		this.publicKeyPath = publicKeyPath;
		this.privateKeyPath = privateKeyPath;
	}

	public void setBasePackageName(String packageName, boolean isBase) {
		this.basePackageName = packageName;
	}
}
