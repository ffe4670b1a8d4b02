/* Stand-in for a Firebase Messaging internal (MessagingClientEvent) (thinnest form; reached by no job). */
package app.events;

public class ClientEvent {
}

