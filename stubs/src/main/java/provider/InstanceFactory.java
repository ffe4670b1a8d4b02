// Stand-in for a dependency-injection library's factory interface: makes one instance.
package provider;

public interface InstanceFactory {
    Object createInstance();
}
