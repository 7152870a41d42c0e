// Written for app/ads3/ComponentHolder.java under the name it uses (an R8-shortened name);
// a pooled object: e() gives its release-state verifier.
package K2;

public interface b_2 {
    K2.c_2 e();
}
