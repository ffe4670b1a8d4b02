// Stand-in for a configuration library's body object, under the name the code uses; nothing is
// read from it here.
package config;

public class ConfigBody {
}
