// Stand-in for a configuration library's source interface: hands out its body.
package config;

public interface ConfigSource {
    ConfigBody getBody();
}
