/* Stand-in for a Firebase Messaging internal (MessagingClientEventExtension) (thinnest form; reached by no job). */
package app.events;

public class ClientEventWrapper {
    public ClientEvent event;
}

