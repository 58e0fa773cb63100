// Placeholder: no job of the application loads the tiledmap shader.
